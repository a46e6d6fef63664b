/*
 * Response holding one page of post comments: result pairs a total count with a list of Comment
 * entries, and each entry refers to up to three Author records.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * 论坛 - 贴子评论
 */
public class CommunityPostCommentsResponse extends BaseResponse {

    private CommentPage result;


    public CommentPage getResult() {
        return result;
    }

    public void setResult(CommentPage result) {
        this.result = result;
    }


    /**
     * Public fields are read directly, with no getters; reply, user and author are separate Author
     * objects, and nothing here requires any of them to be set.
     */
    public static class Comment implements Serializable {

        /**
         * 回复者
         */
        public Author reply;

        /**
         * 评论内容
         */
        public String content;

        /**
         * 创建时间
         */
        public String created;

        public int id;

        /**
         * 评论者
         */
        public Author user;

        /**
         * 发表者
         */
        public Author author;

    }

    /**
     * count is kept apart from items, so it need not equal items.size().
     */
    public class CommentPage {

        /**
         * 评论总数量
         */
        public int count;

        /**
         * 评论列表
         */
        public List<CommunityPostCommentsResponse.Comment> items;
    }

}
