/*
 * Builds the request for the "queryBusinessList" function. The constructor fills a new head with
 * that function id and copies all eight arguments into a Parameter, which getParameter then
 * exposes.
 */
package com.fenvotra.model.http;

import java.util.List;

public class StoreListQueryReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * Arguments are stored as given, with no checks, so a null argument becomes a null field in
	 * the Parameter.
	 */
	public StoreListQueryReq(String param1, String region, String type, String state, String param5, String param6, String param7, String param8) {
		head = new HeadReq();
		head.setFunctionid("queryBusinessList");
		parameter = new Parameter();
		parameter.param1 = param1;
		parameter.region = region;
		parameter.type = type;
		parameter.state = state;
		parameter.param5 = param5;
		parameter.param6 = param6;
		parameter.param7 = param7;
		parameter.param8 = param8;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String param1;
		String region;
		String type;
		String state;
		String param5;
		String param6;
		String param7;
		String param8;
	}

}
