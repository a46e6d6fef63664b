/*
 * Extends Response with a static, Serializable Result that Gson fills by mapping snake_case keys
 * to camelCase fields; because it is static, a Result can be created and serialized without an
 * enclosing response.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.Response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Description: 邀请跳转后 用户打开注册界面所需要的信息
 */
public class GetInviteRegDetailResponse extends Response implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        @SerializedName("code")
        public String code;
        @SerializedName("identity")
        public String identity; // 邀请人的身份

        /**
         * Unlike identity, which is a string, this marker is an int, and it reads as 0 when the
         * key is missing.
         */
        @SerializedName("invitee_identity")
        public int inviteeIdentity; // 被邀请人的标识

        @SerializedName("avatar_url")
        public String avatarUrl; // 头像URL
        /**
         * The JSON key is mobiles; because the field is declared as ArrayList rather than List,
         * Gson builds an ArrayList directly.
         */
        @SerializedName("mobiles")
        public ArrayList<String> phoneList; //被邀请的手机号码列表
        @SerializedName("expire")
        public String expire; // 过期时间
        @SerializedName("nickname")
        public String nickname; // 邀请人昵称
        @SerializedName("house_name")
        public String houseName; // 房屋名称
        @SerializedName("house_code")
        public String houseCode; // 房屋编码
        @SerializedName("project_code")
        public String projectCode;
        @SerializedName("project_name")
        public String projectName;
    }
}
