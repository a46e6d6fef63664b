/*
 * Response subclass whose Result holds one invitation's details: house, project, invite code,
 * nickname and avatar, and the invitee's identity and mobile. Some fields are private behind
 * getters and setters; others are public and read directly.
 */
package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetInviteQrDetailResponse extends Response implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Static, so it needs no outer instance and can be serialized on its own.
     */
    public static class Result implements Serializable {
        private String house_name;
        private String code;
        private String avatar_url;

        /**
         * The Java name differs from the JSON key, so reading uses "keeper_nickname" while code
         * uses getNickname and setNickname.
         */
        @SerializedName("keeper_nickname")
        private String nickname;

        /**
         * Stays 0 when absent; only the number is stored, with no meaning assigned here.
         */
        private int invitee_identity;

        private String invitee_mobile;
        /**
         * Defaults to false when the key is missing, which reads the same as unregistered.
         */
        @SerializedName("is_invitee_mobile_registered")
        public boolean isInviteeMobileRegistered;

        private long expired;

        private String code_url;

        private String project_name;

        private int status_code;

        /**
         * Public with explicit keys, unlike the private snake_case fields that rely on matching
         * names.
         */
        @SerializedName("project_code")
        public String projectCode;
        @SerializedName("house_code")
        public String houseCode;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getCode() {
            return code;
        }

        public String getHouse_name() {
            return house_name;
        }

        public int getInvitee_identity() {
            return invitee_identity;
        }

        public String getInvitee_mobile() {
            return invitee_mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public void setInvitee_identity(int invitee_identity) {
            this.invitee_identity = invitee_identity;
        }

        public void setInvitee_mobile(String invitee_mobile) {
            this.invitee_mobile = invitee_mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }
    }
}
