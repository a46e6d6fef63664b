/*
 * Serializable summary of one month's bills: the month, its total charge, late fee and unpaid
 * total, plus the PropertyBillListItem lines behind them.
 */
package com.fenvotra.model.http;

import java.io.Serializable;
import java.util.List;

public class PropertyBillMonthItem implements Serializable {

	private static final long serialVersionUID = 7073116696958034331L;
	
	/**
	 * PropertyBillListItem is Serializable too, so the lines can be written along with the month
	 * as long as the List implementation itself is serializable.
	 */
	private List<PropertyBillListItem> billList;//账单列表
	private String mth;//月份
	/**
	 * Totals are strings supplied alongside the list; nothing here sums billList to check them.
	 */
	private String totalExpenses;//月账单总金额
	private String totalLateFee;//月滞纳金
	private String totalUnpaid;//月未缴总金额
	
	public String getMth() {
		return mth;
	}
	public void setMth(String mth) {
		this.mth = mth;
	}
	public String getTotalExpenses() {
		return totalExpenses;
	}
	public void setTotalExpenses(String totalExpenses) {
		this.totalExpenses = totalExpenses;
	}
	public String getTotalUnpaid() {
		return totalUnpaid;
	}
	public void setTotalUnpaid(String totalUnpaid) {
		this.totalUnpaid = totalUnpaid;
	}
	public String getTotalLateFee() {
		return totalLateFee;
	}
	public void setTotalLateFee(String totalLateFee) {
		this.totalLateFee = totalLateFee;
	}
	public List<PropertyBillListItem> getBillList() {
		return billList;
	}
	public void setBillList(List<PropertyBillListItem> billList) {
		this.billList = billList;
	}
	

}
