/*
 * A BaseEvent carrying the id of one deleted post.
 */
package com.aldemex.activity.model.event;

public class PostDelEvent extends BaseEvent{
    //删除的post的Id
    private int postId;

    public PostDelEvent(int postId) {
        this.postId = postId;
    }

    public int getPostId() {
        return postId;
    }
}
