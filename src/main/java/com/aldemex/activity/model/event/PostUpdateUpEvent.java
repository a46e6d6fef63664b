/*
 * A mutable BaseEvent describing a change to one post, filled in by setters after construction. It
 * holds a type, source and target places, the post id, like state and counts, the post itself, and
 * a tag naming the module. Only the fields a sender sets are present, and the boxed ones stay null
 * otherwise.
 */
package com.aldemex.activity.model.event;

import com.aldemex.activity.model.oldResponse.Post;

public class PostUpdateUpEvent extends BaseEvent{
    /**
     * LIKE and TOLIST share the value 1, and COMMENT and FROMLIST share 2, so a value alone does
     * not say which set it belongs to; read it together with the field it came from.
     */
    public static final int LIKE = 1;
    public static final int COMMENT = 2;
    public static final int TOHOME = 0;//在首页，没有post发生数量变化
    public static final int TOLIST = 1;//在社区列表，没有post发生数量变化

    public static final int FROMLIST=2;

    /**
     * Public and defaulted to TOHOME (0); it can also be changed through setType.
     */
    public int type=TOHOME;

    private int fromWhere;
    private int toWhere;
    /**
     * Boxed, so an unset field is null and its getter returns null; unboxing such a value to int
     * throws NullPointerException.
     */
    private Integer postId ;
    private Boolean hasUp ;
    private Integer commentCount;
    private Integer upCount;
    private Post data;
    private String mTag;//添加了模块tag，通过此参数来区分不同位置的模块数据

    public Boolean getHasUp() {
        return hasUp;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public Integer getPostId() {
        return postId;
    }

    public Integer getUpCount() {
        return upCount;
    }

    /**
     * Takes an int and autoboxes it, so once set the field is never null again.
     */
    public void setUpCount(int upCount) {
        this.upCount = upCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setHasUp(Boolean hasUp) {
        this.hasUp = hasUp;
    }

    public void setData(Post data) {
        this.data = data;
    }

    public Post getData() {
        return data;
    }

    public int getFromWhere() {
        return fromWhere;
    }

    public int getToWhere() {
        return toWhere;
    }

    public void setFromWhere(int fromWhere) {
        this.fromWhere = fromWhere;
    }

    public void setToWhere(int toWhere) {
        this.toWhere = toWhere;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setTag(String tag) {
        mTag = tag;
    }
    public String getTag() {
        return mTag;
    }
}
