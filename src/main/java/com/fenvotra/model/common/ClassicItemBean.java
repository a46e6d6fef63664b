/*
 * Describes one entry of a BusinessDetailBean's items list through four string fields with plain
 * accessors.
 */
package com.fenvotra.model.common;

import java.util.List;

public class ClassicItemBean implements java.io.Serializable {
	private String imageUrl;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	private String itemName;

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	/**
	 * The price is text, not a number, so sorting or summing items needs parsing by the caller,
	 * and a null price is accepted.
	 */
	private String currentPrice;

	public String getCurrentPrice() {
		return currentPrice;
	}

	public void setCurrentPrice(String currentPrice) {
		this.currentPrice = currentPrice;
	}
	private String itemId;

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
}
