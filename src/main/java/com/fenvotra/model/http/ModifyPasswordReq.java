/*
 * Builds the request for the "modifyPassword" function from a type, an account and mD5Str; the
 * constructor stores mD5Str exactly as passed and computes no hash itself.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ModifyPasswordReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public ModifyPasswordReq(String type, String account, String mD5Str) {
		head = new HeadReq();
		head.setFunctionid("modifyPassword");
		parameter = new Parameter();
		parameter.type = type;
		parameter.account = account;
		parameter.mD5Str = mD5Str;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String type;
		String account;
		String mD5Str;
	}

}
