/*
 * Builds the request for the "orderList" function.
 */
package com.fenvotra.model.http;

import java.util.List;

public class QueryOrderListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * lastId is an int while pageSize is a String, so a page size is passed as text, for example
	 * "10", not as a number.
	 */
	public QueryOrderListReq(String userID, int lastId, String pageSize, String param4) {
		head = new HeadReq();
		head.setFunctionid("orderList");
		parameter = new Parameter();
		parameter.userID = userID;
		parameter.lastId = lastId;
		parameter.pageSize = pageSize;
		parameter.param4 = param4;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userID;
		int lastId;
		String pageSize;
		String param4;
	}

}
