/*
 * Serializable holder pairing an order number with param2, set only through the two-argument
 * constructor. The no-argument constructor leaves both null.
 */
package com.fenvotra.model.common;

import java.util.List;

public class UpdatePaymentBean implements java.io.Serializable {
	private String order_num;
	private String param2;

	public UpdatePaymentBean() {
	}

	public UpdatePaymentBean(String order_num, String param2) {
		this.order_num = order_num;
		this.param2 = param2;
	}

}
