/*
 * Builds the request for the "queryFeedback" function from a lastId, a user id, a page number and
 * param4.
 */
package com.fenvotra.model.http;

import java.util.List;

public class QueryFeedbackReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * The user id is the second argument rather than the first, so check the order when copying
	 * call sites from the other list requests.
	 */
	public QueryFeedbackReq(String lastId, String userID, int pageNo, int param4) {
		head = new HeadReq();
		head.setFunctionid("queryFeedback");
		parameter = new Parameter();
		parameter.lastId = lastId;
		parameter.userID = userID;
		parameter.pageNo = pageNo;
		parameter.param4 = param4;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String lastId;
		String userID;
		int pageNo;
		int param4;
	}

}
