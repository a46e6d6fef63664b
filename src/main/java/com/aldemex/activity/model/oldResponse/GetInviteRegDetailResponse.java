/*
 * Holds the reply for an invitation-registration detail. The outer object extends Response and
 * carries one Result, whose fields Gson fills from the snake_case keys named in each
 * SerializedName annotation. Both classes are Serializable, so the whole reply can go through Java
 * serialization.
 */
package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetInviteRegDetailResponse extends Response implements Serializable{

    private Result result;

    public static class Result implements Serializable{
        @SerializedName(value = "project_code")
        public String projectCode;
        @SerializedName(value = "project_name")
        public String projectName;
        @SerializedName(value = "house_code")
        public String houseCode;
        @SerializedName(value = "house_name")
        public String houseName;
        @SerializedName(value = "expire")
        public String expire;
        /**
         * Filled from the JSON array under "mobiles". The field name differs from the key, so the
         * field can be renamed freely, but the annotation value must match the server key.
         */
        @SerializedName(value = "mobiles")
        public ArrayList<String> phoneList;
        /**
         * Read as a number, while identity below is read as a string. They come from two separate
         * keys.
         */
        @SerializedName(value = "invitee_identity")
        public int inviteeIdentity;
        @SerializedName(value = "code")
        public String code;
        @SerializedName(value = "avatar_url")
        public String avatarUrl;
        @SerializedName(value = "nickname")
        public String nickname;
        @SerializedName(value = "identity")
        public String identity;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
