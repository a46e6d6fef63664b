/*
 * Models one bill for a year and month: a status, a total fee and a total arrearage, plus a list
 * of child line items, each with its own name, status and fee. There is no constructor, so fields
 * stay null or 0 until the setters fill them. Amounts are Strings, so no arithmetic links the
 * totals to the child fees.
 */
package com.fenvotra.adapter.item;

import java.util.List;

public class PropertyBillItem {
    private String year;
    private String month;
    private int feeStatus;
    private String totalFee;
    private String totalArrearage;
    /**
     * Held by reference and null until setChild is called; getChild returns that same list.
     */
    private List<ChildPropertyBillItem> child;
    
    public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public String getMonth() {
		return month;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public int getFeeStatus() {
		return feeStatus;
	}
	public void setFeeStatus(int feeStatus) {
		this.feeStatus = feeStatus;
	}
	
	
    public String getTotalFee() {
		return totalFee;
	}
	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}
	
	/**
	 * These accessors use a lowercase letter after get and set, so callers and any name-based
	 * mapping must use these exact spellings.
	 */
	public String gettotalArrearage() {
		return totalArrearage;
	}
	public void settotalArrearage(String totalArrearage) {
		this.totalArrearage = totalArrearage;
	}
	public List<ChildPropertyBillItem> getChild() {
		return child;
	}
	public void setChild(List<ChildPropertyBillItem> child) {
		this.child = child;
	}
	public static class ChildPropertyBillItem{
        /**
         * Fixed codes 1 and 2 for the fee and card item types; the item itself stores only a name,
         * a status and a fee.
         */
        public final static int TYPE_FEE = 1;
	    public final static int TYPE_CARD = 2;
	     
	    private String itemName;
	    private int itemFeeStatus;
	    private String itemFee;
	    
	    public String getItemName() {
			return itemName;
		}
		public void setItemName(String itemName) {
			this.itemName = itemName;
		}
		public int getitemFeeStatus() {
			return itemFeeStatus;
		}
		public void setitemFeeStatus(int itemFeeStatus) {
			this.itemFeeStatus = itemFeeStatus;
		}
		public String getitemFee() {
			return itemFee;
		}
		public void setitemFee(String itemFee) {
			this.itemFee = itemFee;
		}
	}
}
