package com.aldemex.activity.model.oldResponse;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Forum post. images uses ArrayList so it can be handed on as a Serializable list.
 */
public class Post implements Serializable, Cloneable, MultiItemEntity {

    /**
     * A post of this user's still being sent (0) or whose sending failed (1); -1 for a published one.
     */
    public int sendStatus = -1;

    /**
     * 0 a published post, 1 a pending one (MultiPostAdapter).
     */
    @Override
    public int getItemType() {
        return sendStatus == 0 || sendStatus == 1 ? 1 : 0;
    }

    /**
     * 贴子id
     */
    public int id;

    /**
     * 发贴用户信息
     */
    public User author;

    /**
     * 赞数量
     */
    public int up_count;

    /**
     * 评论数量
     */
    public int comment_count;

    /**
     * 标题
     */
    public String title;

    /**
     * 内容
     */
    public String content;

    /**
     * 创建时间
     */
    public String created;

    /**
     * 最后回复时间
     */
    public String last_replied;


    /**
     * 是否有赞
     */
    public boolean has_upped;

    /**
     * tag
     */
    public TagsResponse.Tag tag;


    /**
     * 赞的头像url
     */
    public List<String> thumbup_avatar_urls;


    /**
     * Whether the post is marked as recommended.
     */
    public boolean is_recommend;

    public ArrayList<String> images;

    /**
     * Latest comments shown under the post card.
     */
    public List<CommunityPostCommentsResponse.Comment> comments;

    /**
     * Visible to the own community only.
     */
    public boolean is_private;

    /**
     * Index of the reaction icon chosen on the post, and the one chosen before it.
     */
    public int icon;
    public int last_icon_id;

    /**
     * Set for one redraw so the card does not replay the like animation.
     */
    public boolean no_animation;

    /**
     * Whether the like animation may play for the post's current reaction.
     */
    public boolean allow;


    /**
     * A shallow copy: lists and author are shared with this post.
     */
    @Override
    public Post clone() {
        try {
            return (Post) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** True for a post under the help topic (tag 37, 帮忙), the one the feed's 求助 filter shows. */
    public boolean isContainHelpTag() {
        return tag != null && tag.id == 37;
    }

    /**
     * Two posts are equal when their ids match, whatever their content. hashCode is not overridden
     * here.
     */
    @Override
    public boolean equals(Object o) {
        Post target = (Post) o;
        return this.id == target.id;
    }
}
