/*
 * Holds one business's detail data as a mutable, serializable bean. Each private field is read and
 * written only through its own getter and setter, with no checks, defaults or conversion. String
 * fields start as null and avgScore starts as 0.0f until set. It nests a list of ClassicItemBean
 * entries and a single CommentBean, so serializing it also serializes those objects.
 */
package com.fenvotra.model.common;

import java.util.List;

public class BusinessDetailBean implements java.io.Serializable {
	private String quaUrl;

	public String getQuaUrl() {
		return quaUrl;
	}

	public void setQuaUrl(String quaUrl) {
		this.quaUrl = quaUrl;
	}
	private String serviceName;

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	private float avgScore;

	public float getAvgScore() {
		return avgScore;
	}

	public void setAvgScore(float avgScore) {
		this.avgScore = avgScore;
	}
	private String isOneCard;

	public String getIsOneCard() {
		return isOneCard;
	}

	public void setIsOneCard(String isOneCard) {
		this.isOneCard = isOneCard;
	}
	private String address;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	private String mobile;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	private String promotionInfo;

	public String getPromotionInfo() {
		return promotionInfo;
	}

	public void setPromotionInfo(String promotionInfo) {
		this.promotionInfo = promotionInfo;
	}
	/**
	 * The list reference passed to setItems is stored as is, so later changes the caller makes to
	 * that list show up through getItems.
	 */
	private List<ClassicItemBean> items;

	public List<ClassicItemBean> getItems() {
		return items;
	}

	public void setItems(List<ClassicItemBean> items) {
		this.items = items;
	}
	private String serviceTime;

	public String getServiceTime() {
		return serviceTime;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}
	private String description;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * Held as text like the other counts here; nothing in this class parses it or checks that it
	 * is numeric.
	 */
	private String commentCount;

	public String getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}
	private CommentBean comment;

	public CommentBean getComment() {
		return comment;
	}

	public void setComment(CommentBean comment) {
		this.comment = comment;
	}
}
