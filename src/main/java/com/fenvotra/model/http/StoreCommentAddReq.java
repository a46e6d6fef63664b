package com.fenvotra.model.http;

import java.util.List;

public class StoreCommentAddReq extends BaseReqModel {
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
	public static class Parameter {
		String businessId;
		String userID;
		String content;
	}

}
