/*
 * Builds the request for the "queryCardBalance" function from param1 and a mobile string, both
 * stored as given.
 */
package com.fenvotra.model.http;

import java.util.List;

public class QueryCardNoReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public QueryCardNoReq(String param1, String mobile) {
		head = new HeadReq();
		head.setFunctionid("queryCardBalance");
		parameter = new Parameter();
		parameter.param1 = param1;
		parameter.mobile = mobile;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String param1;
		String mobile;
	}

}
