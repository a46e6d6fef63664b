/*
 * Builds the request for the "queryServiceItem" function from eight arguments, copied one to one
 * into the nested Parameter.
 */
package com.fenvotra.model.http;

import java.util.List;

public class QueryMasterListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * Unlike QueryBusinessListReq, the only String among the generic params here is param3, and
	 * param4 to param8 are ints, so calls written for one class do not fit the other even though
	 * both take eight arguments.
	 */
	public QueryMasterListReq(String userID, String keyword, String param3, int param4, int param5, int param6, int param7, int param8) {
		head = new HeadReq();
		head.setFunctionid("queryServiceItem");
		parameter = new Parameter();
		parameter.userID = userID;
		parameter.keyword = keyword;
		parameter.param3 = param3;
		parameter.param4 = param4;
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
		String userID;
		String keyword;
		String param3;
		int param4;
		int param5;
		int param6;
		int param7;
		int param8;
	}

}
