/*
 * Builds an addEvaluate request whose Parameter carries businessId, userID and param3, copied in
 * that order, beneath a head freshly assigned that function id.
 */
package com.fenvotra.model.http;

import java.util.List;

public class StoreEvaluateReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public StoreEvaluateReq(String businessId, String userID, String param3) {
		head = new HeadReq();
		head.setFunctionid("addEvaluate");
		parameter = new Parameter();
		parameter.businessId = businessId;
		parameter.userID = userID;
		parameter.param3 = param3;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String businessId;
		String userID;
		String param3;
	}

}
