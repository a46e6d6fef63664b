/*
 * Holds the outcome of an order creation: status and result strings, a total price, the ordered
 * goods as a GoodsInfo list and the order number, each with a plain getter and setter and no
 * checks.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.GoodsInfo;
import java.util.List;

public class CreateOrderResult implements java.io.Serializable {
	private String process_status;

	public String getProcess_status() {
		return process_status;
	}

	public void setProcess_status(String process_status) {
		this.process_status = process_status;
	}
	private String process_ret;

	public String getProcess_ret() {
		return process_ret;
	}

	public void setProcess_ret(String process_ret) {
		this.process_ret = process_ret;
	}
	/**
	 * The price is kept as text, so a value such as "12.50" must be parsed before any arithmetic,
	 * and a null or non-numeric value passes through unchanged.
	 */
	private String totalPrice;

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	/**
	 * The setter keeps the given list reference itself, so later changes to that list show through
	 * getGoods_info.
	 */
	private List<GoodsInfo> goods_info;

	public List<GoodsInfo> getGoods_info() {
		return goods_info;
	}

	public void setGoods_info(List<GoodsInfo> goods_info) {
		this.goods_info = goods_info;
	}
	private String order_num;

	public String getOrder_num() {
		return order_num;
	}

	public void setOrder_num(String order_num) {
		this.order_num = order_num;
	}
}
