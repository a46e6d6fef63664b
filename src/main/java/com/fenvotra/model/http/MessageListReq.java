/*
 * Builds the request for the "findMsgByType" function from five strings, stored under the same
 * names in the nested Parameter.
 */
package com.fenvotra.model.http;

import java.util.List;

public class MessageListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * Arguments are copied in order with no checks, and param4 and param5 go out under those
	 * literal key names.
	 */
	public MessageListReq(String style, String userID, String lastID, String param4, String param5) {
		head = new HeadReq();
		head.setFunctionid("findMsgByType");
		parameter = new Parameter();
		parameter.style = style;
		parameter.userID = userID;
		parameter.lastID = lastID;
		parameter.param4 = param4;
		parameter.param5 = param5;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String style;
		String userID;
		String lastID;
		String param4;
		String param5;
	}

}
