/*
 * Builds a findUserComment request from an account string plus three ints, param2 to param4,
 * copied into Parameter in argument order under a head set to that function id.
 */
package com.fenvotra.model.http;

import java.util.List;

public class StaffCommentListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public StaffCommentListReq(String account, int param2, int param3, int param4) {
		head = new HeadReq();
		head.setFunctionid("findUserComment");
		parameter = new Parameter();
		parameter.account = account;
		parameter.param2 = param2;
		parameter.param3 = param3;
		parameter.param4 = param4;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String account;
		int param2;
		int param3;
		int param4;
	}

}
