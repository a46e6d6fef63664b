/*
 * Builds an addActivityComment request. A fresh head names that function, and the parameter object
 * holds the activity id, comment text, author userId and toUserID given to the constructor.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ActivityCommentReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public ActivityCommentReq(String activityId, String content, String userId, String toUserID) {
		head = new HeadReq();
		head.setFunctionid("addActivityComment");
		parameter = new Parameter();
		parameter.activityId = activityId;
		parameter.content = content;
		parameter.userId = userId;
		// toUserID is stored exactly as passed. The constructor does no null check, so a null
		// reaches the parameter unchanged.
		parameter.toUserID = toUserID;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String activityId;
		String content;
		String userId;
		String toUserID;
	}

}
