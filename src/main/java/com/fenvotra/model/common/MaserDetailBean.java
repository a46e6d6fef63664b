/*
 * Holds a detail view as a serializable bean of plain getters and setters. It combines a user's
 * name and image with an item's name, description, image, prices, score and comment count, plus
 * one embedded CommentBean. Nothing is validated, and unset strings stay null.
 */
package com.fenvotra.model.common;

import java.util.List;

public class MaserDetailBean implements java.io.Serializable {
	private String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	private String itemName;

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	private float avgScore;

	public float getAvgScore() {
		return avgScore;
	}

	public void setAvgScore(float avgScore) {
		this.avgScore = avgScore;
	}
	/**
	 * currentPrice is a double that defaults to 0.0, while originalPrice below is a String, so
	 * comparing the two needs a conversion by the caller.
	 */
	private double currentPrice;

	public double getCurrentPrice() {
		return currentPrice;
	}

	public void setCurrentPrice(double currentPrice) {
		this.currentPrice = currentPrice;
	}
	private String mobile;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	private String description;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	private String commentCount;

	public String getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}
	private String imageUrl;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	private String userImage;

	public String getUserImage() {
		return userImage;
	}

	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}
	/**
	 * The CommentBean is held by reference; setting it does not copy it, and getComment returns
	 * the same object.
	 */
	private CommentBean comment;

	public CommentBean getComment() {
		return comment;
	}

	public void setComment(CommentBean comment) {
		this.comment = comment;
	}
	private String originalPrice;

	public String getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}
}
