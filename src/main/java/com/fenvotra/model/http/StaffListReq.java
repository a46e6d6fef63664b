/*
 * Builds a userList request whose Parameter holds a user id and a region, both strings stored as
 * passed under a head with that function id.
 */
package com.fenvotra.model.http;

import java.util.List;

public class StaffListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public StaffListReq(String userID, String region) {
		head = new HeadReq();
		head.setFunctionid("userList");
		parameter = new Parameter();
		parameter.userID = userID;
		parameter.region = region;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userID;
		String region;
	}

}
