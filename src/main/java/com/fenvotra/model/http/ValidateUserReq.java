/*
 * Builds the "validateUser" request, placing the user id, the entered name, a certificate type and
 * the entered certificate number into a Parameter.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ValidateUserReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * Values are stored exactly as passed; nothing here trims, checks or masks them.
	 */
	public ValidateUserReq(String userId, String nameInput, String certificateType, String certificateNumInput) {
		head = new HeadReq();
		head.setFunctionid("validateUser");
		parameter = new Parameter();
		parameter.userId = userId;
		parameter.nameInput = nameInput;
		parameter.certificateType = certificateType;
		parameter.certificateNumInput = certificateNumInput;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userId;
		String nameInput;
		String certificateType;
		String certificateNumInput;
	}

}
