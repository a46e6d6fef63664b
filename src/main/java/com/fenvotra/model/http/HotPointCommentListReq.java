/*
 * Builds a queryHotspotCommentList request: the constructor sets the head's function id and copies
 * hotId, three strings and two ints into a Parameter.
 */
package com.fenvotra.model.http;

import java.util.List;

public class HotPointCommentListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public HotPointCommentListReq(String hotId, String param2, String param3, String param4, int param5, int param6) {
		head = new HeadReq();
		head.setFunctionid("queryHotspotCommentList");
		parameter = new Parameter();
		parameter.hotId = hotId;
		parameter.param2 = param2;
		parameter.param3 = param3;
		parameter.param4 = param4;
		// param5 and param6 are primitive ints, so they always hold a number, 0 when the caller
		// passes 0, and can never be null.
		parameter.param5 = param5;
		parameter.param6 = param6;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String hotId;
		String param2;
		String param3;
		String param4;
		int param5;
		int param6;
	}

}
