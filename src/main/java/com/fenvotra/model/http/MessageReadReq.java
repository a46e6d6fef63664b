/*
 * Builds the request for the "readMsg" function, with two constructors that differ only in how the
 * message is identified.
 */
package com.fenvotra.model.http;

import java.util.List;

public class MessageReadReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * Sets msgId and leaves id null; for example, new MessageReadReq(a, b, 7, c) yields msgId 7
	 * and id null, and an int argument always selects this overload.
	 */
	public MessageReadReq(String param1, String param2, int msgId, String param4) {
		head = new HeadReq();
		head.setFunctionid("readMsg");
		parameter = new Parameter();
		parameter.param1 = param1;
		parameter.param2 = param2;
		parameter.msgId = msgId;
		parameter.param4 = param4;
	}

	/**
	 * Sets id and leaves msgId at 0, so a msgId of 0 here cannot be told apart from an explicit 0
	 * passed to the other constructor.
	 */
	public MessageReadReq(String param1, String param2, String id, String param4) {
		head = new HeadReq();
		head.setFunctionid("readMsg");
		parameter = new Parameter();
		parameter.param1 = param1;
		parameter.param2 = param2;
		parameter.id = id;
		parameter.param4 = param4;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String param1;
		String param2;
		int msgId;
		String param4;
		String id;
	}

}
