/*
 * Groups an item's id, name, double price and int count, which are set only through the
 * four-argument constructor. The empty constructor leaves the numbers at 0 and the strings at
 * null.
 */
package com.fenvotra.model.common;

import java.util.List;

public class ItemBean implements java.io.Serializable {
	private String itemId;
	private String itemName;
	private double price;
	private int count;

	public ItemBean() {
	}

	public ItemBean(String itemId, String itemName, double price, int count) {
		this.itemId = itemId;
		this.itemName = itemName;
		this.price = price;
		this.count = count;
	}

}
