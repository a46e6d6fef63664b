/*
 * Holds the full detail of one order: receiver and address data, order number, payment and
 * delivery modes, service name and contact, status fields and a list of ItemsItem lines. Every
 * field is a String or a list with a plain getter and setter, so nothing is computed or checked
 * here and unset values stay null. The item lines are a nested static type that is serialized
 * along with the order.
 */
package com.fenvotra.model.common;

import java.util.List;

public class OrderDetailBean implements java.io.Serializable {
	/**
	 * Each line holds name, price, count and id as strings. Count is text here, unlike the int
	 * count in GoodsInfo, so callers must parse it before doing arithmetic.
	 */
	public static class ItemsItem implements java.io.Serializable {
		private String itemName;

		public String getItemName() {
			return itemName;
		}

		public void setItemName(String itemName) {
			this.itemName = itemName;
		}
		private String currentPrice;

		public String getCurrentPrice() {
			return currentPrice;
		}

		public void setCurrentPrice(String currentPrice) {
			this.currentPrice = currentPrice;
		}
		private String count;

		public String getCount() {
			return count;
		}

		public void setCount(String count) {
			this.count = count;
		}
		private String itemId;

		public String getItemId() {
			return itemId;
		}

		public void setItemId(String itemId) {
			this.itemId = itemId;
		}
	}
	private String receiver;

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
	private String mobile;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	/**
	 * address and rcvAddr are two independent fields; neither setter touches the other.
	 */
	private String address;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	private String rcvAddr;

	public String getRcvAddr() {
		return rcvAddr;
	}

	public void setRcvAddr(String rcvAddr) {
		this.rcvAddr = rcvAddr;
	}
	private String createDate;

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	/**
	 * The list given to setItems is kept by reference. getItems returns that same list or null, so
	 * callers must handle null before iterating.
	 */
	private List<ItemsItem> items;

	public List<ItemsItem> getItems() {
		return items;
	}

	public void setItems(List<ItemsItem> items) {
		this.items = items;
	}
	/**
	 * payFee is not derived from the items; it holds whatever string was set, and no total is
	 * checked against the lines.
	 */
	private String payFee;

	public String getPayFee() {
		return payFee;
	}

	public void setPayFee(String payFee) {
		this.payFee = payFee;
	}
	private String quaUrl;

	public String getQuaUrl() {
		return quaUrl;
	}

	public void setQuaUrl(String quaUrl) {
		this.quaUrl = quaUrl;
	}
	private String serviceMobile;

	public String getServiceMobile() {
		return serviceMobile;
	}

	public void setServiceMobile(String serviceMobile) {
		this.serviceMobile = serviceMobile;
	}
	private String orderNo;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	private String payMode;

	public String getPayMode() {
		return payMode;
	}

	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}
	private String deliveryMode;

	public String getDeliveryMode() {
		return deliveryMode;
	}

	public void setDeliveryMode(String deliveryMode) {
		this.deliveryMode = deliveryMode;
	}
	private String description;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	private String serviceName;

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	private String commentStatus;

	public String getCommentStatus() {
		return commentStatus;
	}

	public void setCommentStatus(String commentStatus) {
		this.commentStatus = commentStatus;
	}
}
