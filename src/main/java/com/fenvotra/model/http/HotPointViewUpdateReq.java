/*
 * Builds a modifyHotspotView request from a user id, a view id and new content; the constructor
 * sets the head's function id and copies the three values, userID first, into a Parameter.
 */
package com.fenvotra.model.http;

import java.util.List;

public class HotPointViewUpdateReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public HotPointViewUpdateReq(String userID, String viewID, String content) {
		head = new HeadReq();
		head.setFunctionid("modifyHotspotView");
		parameter = new Parameter();
		parameter.userID = userID;
		parameter.viewID = viewID;
		// No length or emptiness check is made on content before it is stored.
		parameter.content = content;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userID;
		String viewID;
		String content;
	}

}
