/*
 * Builds a findUserToken request from a user id, a lastID and four further strings; the
 * constructor sets the head's function id and copies all six into a Parameter.
 */
package com.fenvotra.model.http;

import java.util.List;

public class GuestCodeListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public GuestCodeListReq(String userID, String lastID, String param3, String param4, String param5, String param6) {
		head = new HeadReq();
		head.setFunctionid("findUserToken");
		parameter = new Parameter();
		parameter.userID = userID;
		// lastID is passed straight through; this class gives no default when it is null or empty.
		parameter.lastID = lastID;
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
		String userID;
		String lastID;
		String param3;
		String param4;
		String param5;
		String param6;
	}

}
