/*
 * Gson model for the user's profile header: a form of address, house name and its encoded form,
 * identity value, QR code and registration time.
 */
package com.aldemex.activity.module.user.model.response;

import com.google.gson.annotations.SerializedName;

public class UserLevelUserInfoEntity {

    /**
     * 用户称谓
     */
    public String name;
    public String houseName;
    public int identity;
    /**
     * Only userQr has a renamed JSON key ("user_qr"); every other field is read under its own
     * name.
     */
    @SerializedName("user_qr")
    public String userQr;
    public String registerTime;
    public String encodeHouseName;
}
