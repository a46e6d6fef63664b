/*
 * Summarizes one order: service name and id, payFee, creation date, status, comment status, an int
 * orderId and a list of nested Item entries. Every field has a plain getter and setter, and
 * nothing is parsed, checked or derived.
 */
package com.fenvotra.model.common;

import java.util.List;

public class OrderBean implements java.io.Serializable {
	/**
	 * A static nested item type that carries only name, id and image, with no price or count. It
	 * is Serializable so the items list serializes with the order.
	 */
	public static class Item implements java.io.Serializable {
		private String itemName;

		public String getItemName() {
			return itemName;
		}

		public void setItemName(String itemName) {
			this.itemName = itemName;
		}
		private String itemId;

		public String getItemId() {
			return itemId;
		}

		public void setItemId(String itemId) {
			this.itemId = itemId;
		}
		private String imageUrl;

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}
	}
	private String serviceName;

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	private String payFee;

	public String getPayFee() {
		return payFee;
	}

	public void setPayFee(String payFee) {
		this.payFee = payFee;
	}
	/**
	 * Stored by reference exactly as passed to setItems.
	 */
	private List<OrderBean.Item> items;

	public List<OrderBean.Item> getItems() {
		return items;
	}

	public void setItems(List<OrderBean.Item> items) {
		this.items = items;
	}
	private String createDate;

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	/**
	 * An int, so an unset order reads 0, and an id outside the int range cannot be held here.
	 */
	private int orderId;

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
	private String serviceId;

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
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
