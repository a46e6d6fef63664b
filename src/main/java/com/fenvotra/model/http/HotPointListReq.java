/*
 * Builds a findHotspotInfo request: the constructor sets the head's function id and copies param1,
 * region, userID and three more strings into a Parameter.
 */
package com.fenvotra.model.http;

import java.util.List;

public class HotPointListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public HotPointListReq(String param1, String region, String userID, String param4, String param5, String param6) {
		head = new HeadReq();
		head.setFunctionid("findHotspotInfo");
		parameter = new Parameter();
		// The argument order is param1, region, userID, while HotPointCreateReq takes userID
		// first; mixing them up compiles because all of them are Strings.
		parameter.param1 = param1;
		parameter.region = region;
		parameter.userID = userID;
		parameter.param4 = param4;
		parameter.param5 = param5;
		parameter.param6 = param6;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String param1;
		String region;
		String userID;
		String param4;
		String param5;
		String param6;
	}

}
