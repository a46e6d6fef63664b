/*
 * Wraps the invitation a scanned code names in a ResultEntity: the code, the inviter's avatar and
 * nickname, the project and house names and the invitee identity, all read through getters.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;

/** The invitation a scanned code names: who invites, into which house, as what identity. */
public class GetRegInvitedCodeResponse extends BaseResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity implements Serializable {
        private String code;
        private String avatar_url;
        private String nickname;
        private String project_name;
        private String house_name;
        /**
         * invitee_identity is an Integer, so it is null when absent rather than 0; unboxing it
         * without a check throws.
         */
        private Integer invitee_identity;

        public String getCode() {
            return code;
        }

        public String getAvatar_url() {
            return avatar_url;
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

        public Integer getInvitee_identity() {
            return invitee_identity;
        }

        @Override
        public String toString() {
            // project_name and house_name are joined with no space: code "A1", project "Park",
            // house "3-101" and identity 2 give "A1 Park3-101 2".
            return code + " " + project_name + house_name + " " + invitee_identity;
        }
    }
}
