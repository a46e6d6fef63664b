/*
 * Builds a dropHotspotView request. The constructor takes viewID before userID, sets the head's
 * function id and stores both in a Parameter. HotPointViewUpdateReq takes userID first.
 */
package com.fenvotra.model.http;

import java.util.List;

public class HotPointViewDeleteReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public HotPointViewDeleteReq(String viewID, String userID) {
		head = new HeadReq();
		head.setFunctionid("dropHotspotView");
		parameter = new Parameter();
		parameter.viewID = viewID;
		parameter.userID = userID;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String viewID;
		String userID;
	}

}
