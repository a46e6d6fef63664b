/*
 * Builds a createToken request: the constructor sets the head's function id and copies twelve
 * string arguments, from userId and projectCode through visitCount, mobile and description, into a
 * Parameter in the declared order.
 */
package com.fenvotra.model.http;

import java.util.List;

public class GuestCodeCreateReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public GuestCodeCreateReq(String userId, String projectCode, String tokenObject, String sexCode, String ageRegion, String whetherDrive, String param7, String param8, String param9, String visitCount, String mobile, String description) {
		head = new HeadReq();
		head.setFunctionid("createToken");
		parameter = new Parameter();
		parameter.userId = userId;
		parameter.projectCode = projectCode;
		parameter.tokenObject = tokenObject;
		parameter.sexCode = sexCode;
		parameter.ageRegion = ageRegion;
		parameter.whetherDrive = whetherDrive;
		// param7 to param9 are positional Strings, as are all their neighbours, so swapping
		// arguments at a call site compiles without complaint.
		parameter.param7 = param7;
		parameter.param8 = param8;
		parameter.param9 = param9;
		// visitCount is a String, not a number, so a value such as "3" is stored as text with no
		// parsing or range check.
		parameter.visitCount = visitCount;
		parameter.mobile = mobile;
		parameter.description = description;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userId;
		String projectCode;
		String tokenObject;
		String sexCode;
		String ageRegion;
		String whetherDrive;
		String param7;
		String param8;
		String param9;
		String visitCount;
		String mobile;
		String description;
	}

}
