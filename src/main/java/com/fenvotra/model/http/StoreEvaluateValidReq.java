/*
 * Builds a validateEvaluate request from a business id and a user id, stored unchanged in
 * Parameter under a head given that function id.
 */
package com.fenvotra.model.http;

import java.util.List;

public class StoreEvaluateValidReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public StoreEvaluateValidReq(String businessId, String userID) {
		head = new HeadReq();
		head.setFunctionid("validateEvaluate");
		parameter = new Parameter();
		parameter.businessId = businessId;
		parameter.userID = userID;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String businessId;
		String userID;
	}

}
