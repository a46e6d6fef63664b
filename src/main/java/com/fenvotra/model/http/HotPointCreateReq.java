/*
 * Builds a createHotspot request from a user id, a region and content; the constructor sets the
 * head's function id and copies all three into a Parameter whose fields only this package can
 * change.
 */
package com.fenvotra.model.http;

import java.util.List;

public class HotPointCreateReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public HotPointCreateReq(String userID, String region, String content) {
		head = new HeadReq();
		head.setFunctionid("createHotspot");
		parameter = new Parameter();
		parameter.userID = userID;
		parameter.region = region;
		parameter.content = content;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userID;
		String region;
		String content;
	}

}
