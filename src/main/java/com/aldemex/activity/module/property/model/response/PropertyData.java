/*
 * Groups bill items under one entry of a list screen, with expand and check flags for its row. One
 * constructor starts from a single bill and sets the check flag from that bill's month. The other
 * starts from a key and a label, and bills are added later through addBillData.
 */
package com.aldemex.activity.module.property.model.response;

import com.aldemex.activity.common.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PropertyData {
	public List<BillData> billDataList;
	public String key;
	public String label;
	public boolean isExpand = false;
	public boolean isCheck = true;

	public PropertyData(BillData data, String currentCycleId) {
		billDataList = new ArrayList<>();
		billDataList.add(data);

		if (data != null) {
			// The bill is checked when its month is the same as or before the current month, so a
			// bill one month after the current cycle starts unchecked.
			isCheck = compareDate(data.billingCycleId, currentCycleId);
		}
	}

	/**
	 * 账单是否选中
	 *
	 * @param billingCycleId 账单日期(202001)
	 * @param currentCycleId 当前日期(202001)
	 */
	private boolean compareDate(String billingCycleId, String currentCycleId) {
		Calendar billDate = TimeUtil.parseCalendar(billingCycleId, "yyyyMM");
		Calendar current = TimeUtil.parseCalendar(currentCycleId, "yyyyMM");
		return !current.before(billDate);
	}

	public PropertyData(String userId, String label) {
		this.key = userId;
		this.label = label;
	}

	public void addBillData(BillData data) {
		if (billDataList == null) {
			billDataList = new ArrayList<>();
		}
		billDataList.add(data);
	}

	/**
	 * Needs a non-null billDataList, so after the key-and-label constructor, addBillData must run
	 * first.
	 */
	public int getBillCharge() {
		int billCharge = 0;
		for (BillData data : billDataList) {
			billCharge += data.billCharge;
		}
		return billCharge;
	}

	public int getMayAmount() {
		int mayAmount = 0;
		for (BillData data : billDataList) {
			mayAmount += data.mayAmount;
		}
		return mayAmount;
	}

	public BillData getBillData() {
		return billDataList != null && !billDataList.isEmpty() ? billDataList.get(0) : null;
	}

	public void updateCheck(String billingCycleId, String currentCycleId) {
		isCheck = true;
	}
}
