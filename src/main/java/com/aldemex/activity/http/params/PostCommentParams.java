package com.aldemex.activity.http.params;

/** A comment on a post (reply_id: the user replied to, 0 for none); the caller names the post's path. */
public class PostCommentParams extends BaseRequestParams {
    private String content;
    private int reply_id;

    public void setContent(String content) {
        this.content = content;
    }

    public void setReplyId(int replyId) {
        this.reply_id = replyId;
    }
}
