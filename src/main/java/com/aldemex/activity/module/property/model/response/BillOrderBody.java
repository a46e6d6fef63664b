/*
 * Describes an order body for bills: a project code and name, a numeric source, and a pay_list of
 * OrderData entries. Each entry names a service, its billing cycle and the item amount, and Gson
 * maps every field to the snake_case key in its annotation.
 */
package com.aldemex.activity.module.property.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 通用账单订单体
 */
public class BillOrderBody {
	@SerializedName("project_code") public String projectCode;
	@SerializedName("project_name") public String projectName;
	@SerializedName("source") public int source;
	@SerializedName("pay_list") public List<OrderData> payList;
	
	public static class OrderData {
		/**
		 * A long, so ids wider than an int still fit.
		 */
		@SerializedName("order_id") public long orderId;
		@SerializedName("serv_code") public String servCode;
		@SerializedName("serv_name") public String servName;
		@SerializedName("serv_type") public String servType;
		@SerializedName("pay_amount_item") public int payAmountItem;
		@SerializedName("pay_billing_cycle_id") public String payBillingCycleId;
		@SerializedName("charge_type") public String chargeType;
		@SerializedName("cust_type") public String custType;
		@SerializedName("cust_status") public String custStatus;
	}
}
