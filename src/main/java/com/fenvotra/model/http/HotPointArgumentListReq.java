/*
 * Builds a findHotspotView request: the constructor sets the head's function id and copies hotId,
 * userID, one string and two ints into a Parameter.
 */
package com.fenvotra.model.http;

import java.util.List;

public class HotPointArgumentListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public HotPointArgumentListReq(String hotId, String userID, String param3, int param4, int param5) {
		head = new HeadReq();
		head.setFunctionid("findHotspotView");
		parameter = new Parameter();
		parameter.hotId = hotId;
		parameter.userID = userID;
		parameter.param3 = param3;
		// As primitive ints, param4 and param5 can never be null, unlike the string fields; a 0 is
		// stored as 0.
		parameter.param4 = param4;
		parameter.param5 = param5;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String hotId;
		String userID;
		String param3;
		int param4;
		int param5;
	}

}
