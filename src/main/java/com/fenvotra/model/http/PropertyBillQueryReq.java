/*
 * Builds the request for the "ncBillInfo" function; its nested Parameter carries only the user id
 * passed to the constructor, stored without checks.
 */
package com.fenvotra.model.http;

import java.util.List;

public class PropertyBillQueryReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public PropertyBillQueryReq(String userId) {
		head = new HeadReq();
		head.setFunctionid("ncBillInfo");
		parameter = new Parameter();
		parameter.userId = userId;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userId;
	}

}
