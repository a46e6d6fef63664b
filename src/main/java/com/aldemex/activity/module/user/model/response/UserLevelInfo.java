/*
 * Gson model for a user's current level, with the next level nested as a LevelInfo object, plus
 * rate, expiry, points and a QR code string.
 */
package com.aldemex.activity.module.user.model.response;

import com.google.gson.annotations.SerializedName;

public class UserLevelInfo {

    public int id;

    public int userId;

    @SerializedName("level_no")
    public int levelNo;

    /**
     * Nested object that reuses LevelInfo, so it has the same fields as a standalone level entry.
     */
    @SerializedName("next_level")
    public LevelInfo nextLevel;

    public int rate;

    /**
     * Held as a long; the code here does not convert it or give it a unit.
     */
    @SerializedName("rate_expired")
    public long rateExpired;

    public int point;

    @SerializedName("qr_code")
    public String qrCode;
}
