/*
 * Gson model for one membership level: its number, name, description, point value, and an image
 * for each of two display states.
 */
package com.aldemex.activity.module.user.model.response;

import com.google.gson.annotations.SerializedName;

public class LevelInfo {

    /**
     * Maps the snake_case JSON keys onto camelCase fields; fields without an annotation use their
     * own names as keys.
     */
    @SerializedName("level_no")
    public int levelNo;

    public String name;

    public String desc;

    public int point;

    @SerializedName("image_default")
    public String imageDefault;

    @SerializedName("image_active")
    public String imageActive;
}
