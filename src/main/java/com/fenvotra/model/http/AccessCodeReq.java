/*
 * Builds a queryAccessCtlPwd request. The constructor names that function in a new head and copies
 * the user, region, building and house identifiers into the parameter object.
 */
package com.fenvotra.model.http;

import java.util.List;

public class AccessCodeReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public AccessCodeReq(String userID, String region, String buildId, String houseId) {
		// Replaces the head that the base-class field initializer created, so the function id is
		// set on the instance getHead returns.
		head = new HeadReq();
		head.setFunctionid("queryAccessCtlPwd");
		parameter = new Parameter();
		parameter.userID = userID;
		parameter.region = region;
		parameter.buildId = buildId;
		parameter.houseId = houseId;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userID;
		String region;
		String buildId;
		String houseId;
	}

}
