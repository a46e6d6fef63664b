/*
 * Holds one month's bill items with an expand flag and sums their amounts across billList.
 * billList must be non-null for the sums and non-empty for getBillData.
 */
package com.aldemex.activity.module.property.model.response;

import java.util.List;

public class PropertyMonthData {
	public List<BillData> billList;
	public List<BillData> billChildList;
	
	public boolean expand = false;

	public PropertyMonthData(List<BillData> billList) {
		this.billList = billList;
	}
	
	public int getMayAmount() {
		int mayAmount = 0;
		for (BillData data : billList) {
			mayAmount += data.mayAmount;
		}
		return mayAmount;
	}
	
	public int getBillCharge() {
		int billCharge = 0;
		for (BillData data : billList) {
			billCharge += data.billCharge;
		}
		return billCharge;
	}
	
	public BillData getBillData() {
		return billList.get(0);
	}
	
	public int getUnpaidAmount() {
		int unpaid = 0;
		for (BillData data : billList) {
			unpaid += data.unpaidAmount;
		}
		return unpaid;
	}

	public String getChargeType() {
		// Unlike getBillData, this accepts a null or empty list and then returns an empty string.
		return billList != null && !billList.isEmpty() ? billList.get(0).chargeType : "";
	}
}
