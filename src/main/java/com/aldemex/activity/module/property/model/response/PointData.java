/*
 * Holds a points record read from JSON: the account and log ids, the point count, the currency,
 * and the discount and order amounts, with every number read as a long.
 */
package com.aldemex.activity.module.property.model.response;

import com.google.gson.annotations.SerializedName;

public class PointData {
	@SerializedName("account_id")
	public long accountId;
	@SerializedName("point")
	public long point;
	@SerializedName("currency")
	public String currency;
	@SerializedName("log_id")
	public long logId;
	@SerializedName("discount_amount")
	public long discountAmount;
	@SerializedName("order_amount")
	public long orderAmount;
}
