/*
 * Carries one row of a business listing as a mutable, serializable bean, with a getter and setter
 * per field and no validation. Every field is a String except avgScore, a float that reads 0.0f
 * until set. commentCount and infoCount are kept as text, so callers that need numbers must parse
 * them.
 */
package com.fenvotra.model.common;

import java.util.List;

public class BusinessListBean implements java.io.Serializable {
	/**
	 * Nothing here makes sure this field is set or unique across rows.
	 */
	private String serviceId;

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	private String serviceName;

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	private String serviceType;

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	private float avgScore;

	public float getAvgScore() {
		return avgScore;
	}

	public void setAvgScore(float avgScore) {
		this.avgScore = avgScore;
	}
	private String commentCount;

	public String getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}
	private String infoCount;

	public String getInfoCount() {
		return infoCount;
	}

	public void setInfoCount(String infoCount) {
		this.infoCount = infoCount;
	}
	private String isOneCard;

	public String getIsOneCard() {
		return isOneCard;
	}

	public void setIsOneCard(String isOneCard) {
		this.isOneCard = isOneCard;
	}
	private String quaUrl;

	public String getQuaUrl() {
		return quaUrl;
	}

	public void setQuaUrl(String quaUrl) {
		this.quaUrl = quaUrl;
	}
}
