/*
 * Serializable holder pairing an order number with a pay type. Both values are set only through
 * the two-argument constructor.
 */
package com.fenvotra.model.common;

import java.util.List;

public class SubmitPaymentBean implements java.io.Serializable {
	private String order_num;
	private String payType;

	public SubmitPaymentBean() {
	}

	public SubmitPaymentBean(String order_num, String payType) {
		this.order_num = order_num;
		this.payType = payType;
	}

}
