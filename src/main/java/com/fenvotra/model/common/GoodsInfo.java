/*
 * Describes one goods entry for the list inside CreateOrderBean, with a getter and setter per
 * field and no validation. Prices and the other values are text, while count is an int.
 */
package com.fenvotra.model.common;

import java.util.List;

public class GoodsInfo implements java.io.Serializable {
	private String goodsName;

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	private String note;

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
	private String currency;

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}
	private String itemProperty;

	public String getItemProperty() {
		return itemProperty;
	}

	public void setItemProperty(String itemProperty) {
		this.itemProperty = itemProperty;
	}
	/**
	 * currentPrice and price are two separate strings; nothing here relates or compares them.
	 */
	private String currentPrice;

	public String getCurrentPrice() {
		return currentPrice;
	}

	public void setCurrentPrice(String currentPrice) {
		this.currentPrice = currentPrice;
	}
	private String price;

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
	private String itemDetailIds;

	public String getItemDetailIds() {
		return itemDetailIds;
	}

	public void setItemDetailIds(String itemDetailIds) {
		this.itemDetailIds = itemDetailIds;
	}
	/**
	 * An int that defaults to 0, so an entry whose count was never set reads as zero; negative
	 * values are also accepted.
	 */
	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
	private String prepayScheme;

	public String getPrepayScheme() {
		return prepayScheme;
	}

	public void setPrepayScheme(String prepayScheme) {
		this.prepayScheme = prepayScheme;
	}
}
