/*
 * Wraps the bill item list, which Gson fills from whichever of bill_list, charge_list or
 * bill_item_list appears.
 */
package com.aldemex.activity.module.property.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 带缴费返回的账单信息
 */
public class BillResponse {
	@SerializedName(value = "bill_list", alternate = {"charge_list", "bill_item_list"})
	public List<BillData> billList;
	
}
