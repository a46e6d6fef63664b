/*
 * Builds a createOrder request: the constructor sets the head's function id and stores userID and
 * dataStr in a Parameter, whose package-private fields only classes in this package can change
 * after construction.
 */
package com.fenvotra.model.http;

import java.util.List;

public class CreateOrderReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public CreateOrderReq(String userID, String dataStr) {
		head = new HeadReq();
		head.setFunctionid("createOrder");
		parameter = new Parameter();
		parameter.userID = userID;
		parameter.dataStr = dataStr;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userID;
		String dataStr;
	}

}
