/*
 * Holds one comment in a staff context: content, date, the author's id, image, name, type and
 * labels, the addressee's name, and an int commentId. Its fields are like CommentBean's but
 * without a score, and its accessors only store and return values.
 */
package com.fenvotra.model.common;

import java.util.List;

public class StaffCommentItem implements java.io.Serializable {
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
	private String createDate;

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	private String fromUserId;

	public String getFromUserId() {
		return fromUserId;
	}

	public void setFromUserId(String fromUserId) {
		this.fromUserId = fromUserId;
	}
	private String fromUserImage;

	public String getFromUserImage() {
		return fromUserImage;
	}

	public void setFromUserImage(String fromUserImage) {
		this.fromUserImage = fromUserImage;
	}
	private String fromUserName;

	public String getFromUserName() {
		return fromUserName;
	}

	public void setFromUserName(String fromUserName) {
		this.fromUserName = fromUserName;
	}
	private String fromUserType;

	public String getFromUserType() {
		return fromUserType;
	}

	public void setFromUserType(String fromUserType) {
		this.fromUserType = fromUserType;
	}
	/**
	 * The label list is kept by reference as passed in; it may be null, and changes the caller
	 * makes to it later show through the getter.
	 */
	private List<UserLabel> fromUserLabels;

	public List<UserLabel> getFromUserLabels() {
		return fromUserLabels;
	}

	public void setFromUserLabels(List<UserLabel> fromUserLabels) {
		this.fromUserLabels = fromUserLabels;
	}
	private String toUserName;

	public String getToUserName() {
		return toUserName;
	}

	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}
	/**
	 * An int that reads 0 when never set.
	 */
	private int commentId;

	public int getCommentId() {
		return commentId;
	}

	public void setCommentId(int commentId) {
		this.commentId = commentId;
	}
}
