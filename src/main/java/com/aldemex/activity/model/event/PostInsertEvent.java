package com.aldemex.activity.model.event;

import com.aldemex.activity.model.oldResponse.Post;

/**
 * A post just published; lists put it at their top. Type 1 marks a post without topics.
 */
public class PostInsertEvent extends BaseEvent {
    private int type;
    private Post item;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Post getItem() {
        return item;
    }

    public void setItem(Post item) {
        this.item = item;
    }
}
