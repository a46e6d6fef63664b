/*
 * A plain serializable holder for one comment on a business. It carries who wrote it, their
 * picture and labels, the score, the date and the text, with one getter and setter per field.
 */
package com.fenvotra.model.common;

import java.util.List;

public class BusinessCommentBean implements java.io.Serializable {
	private String commentId;

	public String getCommentId() {
		return commentId;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}
	private String fromUserName;

	public String getFromUserName() {
		return fromUserName;
	}

	public void setFromUserName(String fromUserName) {
		this.fromUserName = fromUserName;
	}
	/**
	 * This is a float, so it can hold fractional scores.
	 */
	private float score;

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}
	private String createDate;

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
	private String fromUserImage;

	public String getFromUserImage() {
		return fromUserImage;
	}

	public void setFromUserImage(String fromUserImage) {
		this.fromUserImage = fromUserImage;
	}
	/**
	 * This may be null until set. For the bean to serialize, the list object and its UserLabel
	 * elements must be serializable too.
	 */
	private List<UserLabel> fromUserLabels;

	public List<UserLabel> getFromUserLabels() {
		return fromUserLabels;
	}

	public void setFromUserLabels(List<UserLabel> fromUserLabels) {
		this.fromUserLabels = fromUserLabels;
	}
}
