/*
 * Response for inviting a resident: result carries the invitation code, house name, expiry string
 * and two identity values, exposed through getters and setters.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;

public class PostMineInviteResidentResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Delegates the result part to Result.toString below.
     */
    @Override
    public String toString() {
        return "PostRegistDetailResponse{" +
                "Result=" + result +
                '}';
    }

    /**
     * identity is kept as a string but invitee_identity as an int, and expire is the raw string as
     * received; no field is parsed or checked.
     */
    public class Result implements Serializable {
        private String identity;
        private String code;
        private String house_name;
        private String expire;
        private int invitee_identity;

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public String getExpire() {
            return expire;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public int getInvitee_identity() {
            return invitee_identity;
        }

        public void setInvitee_identity(int invitee_identity) {
            this.invitee_identity = invitee_identity;
        }

        /**
         * Quotes code, house_name and expire but writes identity and invitee_identity bare; a null
         * string field prints as null inside the quotes, for example code='null'.
         */
        @Override
        public String toString() {
            return "UserToken{" +
                    "identity=" + identity +
                    ", code='" + code + '\'' +
                    ", house_name='" + house_name + '\'' +
                    ", expire='" + expire + '\'' +
                    ", invitee_identity=" + invitee_identity +
                    '}';
        }
    }
}
