package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;

/**
 * A resident invitation QR code: the code (the QR content) and who invites to which house.
 */
public class InviteQrResponse implements Serializable {

    public static class Result implements Serializable {
        private String code;
        private String nickname;
        private String project_name;
        private String house_name;

        public String getCode() {
            return code;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getHouse_name() {
            return house_name;
        }
    }
}
