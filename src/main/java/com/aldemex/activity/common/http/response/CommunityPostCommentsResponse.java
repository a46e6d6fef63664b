/*
 * Extends Response with a page of comments: result holds the items list and a count, and each
 * Comment may nest further comments in follow_comments.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.Response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommunityPostCommentsResponse extends Response {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public class Result {
        public List<Comment> items;
        public int count;

    }

    public static class Comment implements Serializable {

        public int id;
        /**
         * Gson reads the author from either an author or a user key, and writes it back under
         * author.
         */
        @SerializedName(value = "author", alternate = "user")
        public User author;

        public String content;
        public String created;

        public User reply;
        public List<Comment> follow_comments;
    }
}
