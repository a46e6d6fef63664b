/*
 * Builds the request for the "orderDetail" function from an int order id and a service id string;
 * the int is always sent, as 0 when 0 is passed.
 */
package com.fenvotra.model.http;

import java.util.List;

public class QueryOrderDetailReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public QueryOrderDetailReq(int orderId, String serviceId) {
		head = new HeadReq();
		head.setFunctionid("orderDetail");
		parameter = new Parameter();
		parameter.orderId = orderId;
		parameter.serviceId = serviceId;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		int orderId;
		String serviceId;
	}

}
