/*
 * Builds the request for the "modifyOrderStatus" function from an int order id and a status
 * string; the int always has a value, and the status is stored as given, null included.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ModifyOrderStatusReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public ModifyOrderStatusReq(int orderId, String status) {
		head = new HeadReq();
		head.setFunctionid("modifyOrderStatus");
		parameter = new Parameter();
		parameter.orderId = orderId;
		parameter.status = status;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		int orderId;
		String status;
	}

}
