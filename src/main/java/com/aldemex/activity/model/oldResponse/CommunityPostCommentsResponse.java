/*
 * Response subclass holding a page of comments, each of which can nest follow-up comments of the
 * same type.
 */
package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommunityPostCommentsResponse extends Response{

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public class Result {
        public List<Comment> items;
        /**
         * Sent separately from items, so it need not equal items.size().
         */
        public int count;
    }

    public static class Comment implements Serializable {
        public int id;
        //       "user"、"creator" 为兼容的旧字段名
        @SerializedName(alternate = {"user", "creator"}, value = "author")
        public User author;
        public User reply;
        public String created;
        public String content;
        /**
         * A recursive list, so replies form a tree of any depth; it is null when absent.
         */
        public List<Comment> follow_comments;
    }
}
