/*
 * Builds a queryBusinessCommentList request from six strings, businessId, lastId and param3 to
 * param6, each copied into the Parameter field at the same position under a head carrying that
 * function id.
 */
package com.fenvotra.model.http;

import java.util.List;

public class StoreCommentListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * Nothing is validated here; a null argument just leaves its Parameter field null.
	 */
	public StoreCommentListReq(String businessId, String lastId, String param3, String param4, String param5, String param6) {
		head = new HeadReq();
		head.setFunctionid("queryBusinessCommentList");
		parameter = new Parameter();
		parameter.businessId = businessId;
		parameter.lastId = lastId;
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
		String businessId;
		String lastId;
		String param3;
		String param4;
		String param5;
		String param6;
	}

}
