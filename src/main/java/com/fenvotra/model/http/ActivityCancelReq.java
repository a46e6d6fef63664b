/*
 * Builds a cancelActivity request. A fresh head names that function, and the parameter object
 * holds the user id and activity id passed to the constructor.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ActivityCancelReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public ActivityCancelReq(String userId, String activityId) {
		head = new HeadReq();
		head.setFunctionid("cancelActivity");
		parameter = new Parameter();
		// The spelling userId differs from the userID used by several sibling requests and must be
		// kept as it is.
		parameter.userId = userId;
		parameter.activityId = activityId;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userId;
		String activityId;
	}

}
