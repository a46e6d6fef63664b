/*
 * Builds the request for the "findServiceItemComment" function from an item id, a lastId string
 * and two ints.
 */
package com.fenvotra.model.http;

import java.util.List;

public class QueryMasterCommentListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * Same argument shape as QueryBusinessCommentReq, but the first value goes out under the key
	 * itemId rather than serviceId.
	 */
	public QueryMasterCommentListReq(String itemId, String lastId, int param3, int pageNo) {
		head = new HeadReq();
		head.setFunctionid("findServiceItemComment");
		parameter = new Parameter();
		parameter.itemId = itemId;
		parameter.lastId = lastId;
		parameter.param3 = param3;
		parameter.pageNo = pageNo;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String itemId;
		String lastId;
		int param3;
		int pageNo;
	}

}
