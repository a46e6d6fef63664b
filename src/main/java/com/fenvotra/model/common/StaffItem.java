/*
 * Describes one staff member for a StaffGroup list: name, account, service type, comment count,
 * image and two belaud values. Its accessors only store and return values, with no checks.
 */
package com.fenvotra.model.common;

import java.util.List;

public class StaffItem implements java.io.Serializable {
	/**
	 * An int that starts at 0; nothing here increments it or ties it to canBelaud.
	 */
	private int belaudCount;

	public int getBelaudCount() {
		return belaudCount;
	}

	public void setBelaudCount(int belaudCount) {
		this.belaudCount = belaudCount;
	}
	private boolean canBelaud;

	/**
	 * Uses the is prefix that JavaBeans expects for a boolean property; it returns false until
	 * setCanBelaud(true) is called.
	 */
	public boolean isCanBelaud() {
		return canBelaud;
	}

	public void setCanBelaud(boolean canBelaud) {
		this.canBelaud = canBelaud;
	}
	private String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	private String serviceType;

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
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
	private String account;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}
}
