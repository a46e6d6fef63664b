/*
 * Builds the "queryUserCommentList" request: a head with that function id and a Parameter holding
 * the user id, three Strings and two ints.
 */
package com.fenvotra.model.http;

import java.util.List;

public class UserCommentListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * Arguments are copied in order into the fields of the same names, with no checks on nulls or
	 * on the int values.
	 */
	public UserCommentListReq(String userId, String param2, String param3, String param4, int param5, int param6) {
		head = new HeadReq();
		head.setFunctionid("queryUserCommentList");
		parameter = new Parameter();
		parameter.userId = userId;
		parameter.param2 = param2;
		parameter.param3 = param3;
		parameter.param4 = param4;
		parameter.param5 = param5;
		parameter.param6 = param6;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userId;
		String param2;
		String param3;
		String param4;
		int param5;
		int param6;
	}

}
