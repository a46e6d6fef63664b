/*
 * Wraps the housekeeper reply: an envelope code plus a nullable result whose four string fields
 * are read through getters.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;

/** The user's housekeeper (result null: none). */
public class GetButlerMyKeeperResponse extends BaseResponse {
    /**
     * A primitive int, so a reply without a code key also yields 0, the same value as success.
     */
    private int code;
    /**
     * Callers check for null before reading the nested fields.
     */
    private Result result;

    /** 0 when the request succeeded (a reply's envelope code). */
    public int getCode() {
        return code;
    }

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private String nickname;
        private String avatar_url;
        private String mobile;
        private String title;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTitle() {
            return title;
        }
    }
}
