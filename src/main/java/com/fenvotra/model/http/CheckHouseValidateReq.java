/*
 * Builds the request for the focusHouseValidate call: the constructor puts a new HeadReq with that
 * function id into the inherited head and copies mobile, password and houseId into a fresh
 * Parameter, which getParameter returns as is.
 */
package com.fenvotra.model.http;

import java.util.List;

public class CheckHouseValidateReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * Values are stored as given; no null or format check is made on any of the three.
	 */
	public CheckHouseValidateReq(String mobile, String password, String houseId) {
		head = new HeadReq();
		head.setFunctionid("focusHouseValidate");
		parameter = new Parameter();
		parameter.mobile = mobile;
		parameter.password = password;
		parameter.houseId = houseId;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String mobile;
		String password;
		String houseId;
	}

}
