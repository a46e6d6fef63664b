/*
 * A BaseEvent with an optional category; the no-argument constructor leaves it null.
 */
package com.aldemex.activity.model.event;

/**
 * 刷新帖子列表，当添加一条新的帖子时
 */
public class PostRefreshEvent extends BaseEvent {
    private String mCategory;

    public PostRefreshEvent(String category) {
        mCategory = category;
    }

    public String getCategory() {
        return mCategory;
    }

    public PostRefreshEvent() {
    }
}
