/*
 * Builds a sendSmsForCode request from the names and ids of a city, residential, house and
 * building plus a mobile number. The constructor sets the head's function id and copies all six
 * into a Parameter.
 */
package com.fenvotra.model.http;

import java.util.List;

public class GetInviteCodeReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public GetInviteCodeReq(String cityName, String residentialName, String houseName, String mobile, String residentialId, String buildName) {
		head = new HeadReq();
		head.setFunctionid("sendSmsForCode");
		parameter = new Parameter();
		parameter.cityName = cityName;
		parameter.residentialName = residentialName;
		parameter.houseName = houseName;
		// Argument order differs from the naming groups: mobile is the fourth argument and
		// residentialId the fifth, and all six are Strings, so a swap still compiles.
		parameter.mobile = mobile;
		parameter.residentialId = residentialId;
		parameter.buildName = buildName;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String cityName;
		String residentialName;
		String houseName;
		String mobile;
		String residentialId;
		String buildName;
	}

}
