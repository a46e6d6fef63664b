/*
 * Builds a belaudHotspotView request that pairs a user id and a status string with argumentID; the
 * constructor sets the head's function id and copies the three values into a Parameter.
 */
package com.fenvotra.model.http;

import java.util.List;

public class HotPointBelaudReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public HotPointBelaudReq(String userID, String status, String argumentID) {
		head = new HeadReq();
		head.setFunctionid("belaudHotspotView");
		parameter = new Parameter();
		parameter.userID = userID;
		// status is a free-form string; no allowed values are checked here.
		parameter.status = status;
		parameter.argumentID = argumentID;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userID;
		String status;
		String argumentID;
	}

}
