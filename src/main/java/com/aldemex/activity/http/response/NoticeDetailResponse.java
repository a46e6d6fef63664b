/*
 * Wraps a notice as a Result with its content, author, creation time and page url, plus an int
 * code on the response itself.
 */
package com.aldemex.activity.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A community notice: its text, who issued it (the project's property office), when, and its page. */
public class NoticeDetailResponse extends BaseResponse {
    /**
     * code has no setter; getCode returns 0 when it was never filled.
     */
    private int code;
    private Result result;

    public int getCode() {
        return code;
    }

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private String content;
        /**
         * Gson takes author from "author" or, when the reply uses that key instead, from
         * "project_name".
         */
        @SerializedName(value = "author", alternate = {"project_name"})
        private String author;
        private String created;
        private String url;

        public String getContent() {
            return content;
        }

        public String getAuthor() {
            return author;
        }

        public String getCreated() {
            return created;
        }

        public String getUrl() {
            return url;
        }
    }
}
