package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;

/**
 * One neighbour evaluation of a service member. category: 0 praise, 1 criticism, 2 reward.
 */
public class GetOneServiceMemberCommentsBean implements Serializable {

    private int category;
    private String content;
    private long created;
    private User user;

    public int getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public long getCreated() {
        return created;
    }

    public User getUser() {
        return user;
    }
}
