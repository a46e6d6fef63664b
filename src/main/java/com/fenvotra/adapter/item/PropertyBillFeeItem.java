/*
 * Holds one month's property fee bill: year, month, a total and a paid amount as strings, and a
 * list of child rows, each with an item name and two values. It is serializable so that it and its
 * rows can be passed between screens together.
 */
package com.fenvotra.adapter.item;

import java.util.List;

public class PropertyBillFeeItem implements java.io.Serializable {
	/**
	 * One row of the bill: an item name and two string values, kept separately with no link
	 * between them.
	 */
	public static class ChildPropertyBillFeeItem implements java.io.Serializable {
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
	 * Null until set; the list is stored as given, not copied.
	 */
	private List<ChildPropertyBillFeeItem> child;

	public List<ChildPropertyBillFeeItem> getChild() {
		return child;
	}

	public void setChild(List<ChildPropertyBillFeeItem> child) {
		this.child = child;
	}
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
	/**
	 * Kept as text; nothing here checks that it equals the sum of the rows or relates it to
	 * feePay.
	 */
	private String feeTotal;

	public String getFeeTotal() {
		return feeTotal;
	}

	public void setFeeTotal(String feeTotal) {
		this.feeTotal = feeTotal;
	}
	/**
	 * Another amount held as a string, separate from feeTotal.
	 */
	private String feePay;

	public String getFeePay() {
		return feePay;
	}

	public void setFeePay(String feePay) {
		this.feePay = feePay;
	}
}
