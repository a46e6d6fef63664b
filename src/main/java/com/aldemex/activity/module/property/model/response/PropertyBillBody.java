/*
 * Carries a main order number and its total amount as a long; the field names are the JSON keys.
 */
package com.aldemex.activity.module.property.model.response;

import java.io.Serializable;

/**
 * 在线支付主订单
 */
public class PropertyBillBody implements Serializable {
	/**
	 * total_amount : 20000
	 * main_order_no : MAC00010618300000001
	 */
	public long total_amount;
	public String main_order_no;
}
