/*
 * Builds a removeHouseUser request: the constructor sets the head's function id and copies
 * ownerUserId, userId and a reason into a Parameter.
 */
package com.fenvotra.model.http;

import java.util.List;

public class HouseUserRemoveReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public HouseUserRemoveReq(String ownerUserId, String userId, String reason) {
		head = new HeadReq();
		head.setFunctionid("removeHouseUser");
		parameter = new Parameter();
		parameter.ownerUserId = ownerUserId;
		// ownerUserId and userId are both Strings taken in that order, so swapping them at a call
		// site still compiles.
		parameter.userId = userId;
		parameter.reason = reason;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String ownerUserId;
		String userId;
		String reason;
	}

}
