/*
 * Bundles an order request's userID, param2, payType and GoodsInfo list. Values enter only through
 * the four-argument constructor, and the empty constructor leaves all four null.
 */
package com.fenvotra.model.common;

import java.util.List;

public class CreateOrderBean implements java.io.Serializable {
	private String userID;
	private String param2;
	private String payType;
	private List<GoodsInfo> list;

	public CreateOrderBean() {
	}

	public CreateOrderBean(String userID, String param2, String payType, List<GoodsInfo> list) {
		this.userID = userID;
		this.param2 = param2;
		this.payType = payType;
		this.list = list;
	}

}
