package com.aldemex.activity.http.params;

/** One post of the estate with its first comments (comment_count of them). */
public class PostDetailParams extends BaseRequestParams {
    private int comment_count;

    public PostDetailParams() {
        method = "GET";
    }

    public PostDetailParams setPostId(int postId) {
        api = "api/fenvotra/users/me/project/posts/" + postId;
        return this;
    }

    public PostDetailParams setCommentCount(int count) {
        this.comment_count = count;
        return this;
    }
}
