package com.aldemex.activity.module.property.model.response;

/**
 * 在线支付主订单V2
 */
public class PropertyBillBodyV2 {
	/**
	 * 系统订单号
	 */
	public String order_id;
}
