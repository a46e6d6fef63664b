/*
 * Builds the request for the "queryHouseInfo" function from an account and a password, copied into
 * the nested Parameter exactly as passed.
 */
package com.fenvotra.model.http;

import java.util.List;

public class QueryHouseInfoReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public QueryHouseInfoReq(String account, String password) {
		head = new HeadReq();
		head.setFunctionid("queryHouseInfo");
		parameter = new Parameter();
		parameter.account = account;
		parameter.password = password;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String account;
		String password;
	}

}
