/*
 * Builds a registerUser request from thirteen strings, copied in argument order into same-named
 * Parameter fields under a head whose function id is registerUser.
 */
package com.fenvotra.model.http;

import java.util.List;

public class RegisterReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * Arguments are stored as given with no checks, so null or empty values pass straight into the
	 * request; callers must keep the positional order, since all thirteen arguments share the
	 * String type and a swap would still compile.
	 */
	public RegisterReq(String nickNameInput, String password, String param3, String mobile, String cityId, String residentialId, String buildId, String houseId, String param9, String param10, String relation, String role, String param13) {
		head = new HeadReq();
		head.setFunctionid("registerUser");
		parameter = new Parameter();
		parameter.nickNameInput = nickNameInput;
		parameter.password = password;
		parameter.param3 = param3;
		parameter.mobile = mobile;
		parameter.cityId = cityId;
		parameter.residentialId = residentialId;
		parameter.buildId = buildId;
		parameter.houseId = houseId;
		parameter.param9 = param9;
		parameter.param10 = param10;
		parameter.relation = relation;
		parameter.role = role;
		parameter.param13 = param13;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String nickNameInput;
		String password;
		String param3;
		String mobile;
		String cityId;
		String residentialId;
		String buildId;
		String houseId;
		String param9;
		String param10;
		String relation;
		String role;
		String param13;
	}

}
