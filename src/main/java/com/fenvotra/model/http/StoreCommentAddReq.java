/*
 * Builds an addBusinessComment request: a new head gets that function id and Parameter receives
 * businessId, userID and content exactly as given, in that order.
 */
package com.fenvotra.model.http;

import java.util.List;

public class StoreCommentAddReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public StoreCommentAddReq(String businessId, String userID, String content) {
		head = new HeadReq();
		head.setFunctionid("addBusinessComment");
		parameter = new Parameter();
		parameter.businessId = businessId;
		parameter.userID = userID;
		parameter.content = content;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String businessId;
		String userID;
		String content;
	}

}
