/*
 * Builds an addUserBelaud request with a Parameter holding only account and userID, under a head
 * created here and given that function id.
 */
package com.fenvotra.model.http;

import java.util.List;

public class StaffAddLikeReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public StaffAddLikeReq(String account, String userID) {
		head = new HeadReq();
		head.setFunctionid("addUserBelaud");
		parameter = new Parameter();
		parameter.account = account;
		parameter.userID = userID;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String account;
		String userID;
	}

}
