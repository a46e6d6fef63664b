/*
 * Builds a queryFeedbackList request for one activity. The constructor installs a fresh head
 * naming that function and copies its five arguments, in order, into the matching parameter
 * fields, including param4 and param5.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ActivityApplyListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public ActivityApplyListReq(String activityId, String userID, String lastID, String param4, String param5) {
		// A new head replaces the base one, and the function id must be set on this instance for
		// getHead to report it.
		head = new HeadReq();
		head.setFunctionid("queryFeedbackList");
		parameter = new Parameter();
		parameter.activityId = activityId;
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
		String activityId;
		String userID;
		String lastID;
		String param4;
		String param5;
	}

}
