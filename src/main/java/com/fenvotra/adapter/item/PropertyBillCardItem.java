/*
 * Holds one month's card-payment bill: the year and month strings, the card payment, and a list of
 * child rows, each with an item name and two values. It is serializable, so a bill can travel in
 * an Intent or Bundle with its rows.
 */
package com.fenvotra.adapter.item;

import java.util.List;

public class PropertyBillCardItem implements java.io.Serializable {
	/**
	 * One row of the bill: a name and two string values, with no sum or other link between them.
	 */
	public static class ChildPropertyBillCardItem implements java.io.Serializable {
		private String itemName;

		public String getItemName() {
			return itemName;
		}

		public void setItemName(String itemName) {
			this.itemName = itemName;
		}
		private String firstValue;

		public String getFirstValue() {
			return firstValue;
		}

		public void setFirstValue(String firstValue) {
			this.firstValue = firstValue;
		}
		private String secondValue;

		public String getSecondValue() {
			return secondValue;
		}

		public void setSecondValue(String secondValue) {
			this.secondValue = secondValue;
		}
	}
	/**
	 * Kept as text and never parsed here.
	 */
	private String cardPay;

	public String getCardPay() {
		return cardPay;
	}

	public void setCardPay(String cardPay) {
		this.cardPay = cardPay;
	}
	/**
	 * Null until set; the list is stored as given, not copied.
	 */
	private List<ChildPropertyBillCardItem> child;

	public List<ChildPropertyBillCardItem> getChild() {
		return child;
	}

	public void setChild(List<ChildPropertyBillCardItem> child) {
		this.child = child;
	}
	/**
	 * Year and month are separate strings; nothing here checks their range or format.
	 */
	private String year;

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}
	private String month;

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}
}
