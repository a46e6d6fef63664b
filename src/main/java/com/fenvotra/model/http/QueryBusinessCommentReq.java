/*
 * Builds the request for the "findServiceComment" function from a service id, a lastId string and
 * two ints, param3 and pageNo.
 */
package com.fenvotra.model.http;

import java.util.List;

public class QueryBusinessCommentReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * The two ints are primitives, so they are always sent as numbers, including 0.
	 */
	public QueryBusinessCommentReq(String serviceId, String lastId, int param3, int pageNo) {
		head = new HeadReq();
		head.setFunctionid("findServiceComment");
		parameter = new Parameter();
		parameter.serviceId = serviceId;
		parameter.lastId = lastId;
		parameter.param3 = param3;
		parameter.pageNo = pageNo;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String serviceId;
		String lastId;
		int param3;
		int pageNo;
	}

}
