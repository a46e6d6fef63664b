package com.aldemex.activity.http.params;

/** A page of a post's comments. */
public class PostCommentsParams extends BaseRequestParams {
    /**
     * Stays 0 until setPage is called.
     */
    private int page;

    public PostCommentsParams() {
        method = "GET";
    }

    public void setPostId(int postId) {
        // The path exists only after this call; postId 12 gives
        // "api/fenvotra/users/me/project/posts/12/comments".
        api = "api/fenvotra/users/me/project/posts/" + postId + "/comments";
    }

    public void setPage(int page) {
        this.page = page;
    }
}
