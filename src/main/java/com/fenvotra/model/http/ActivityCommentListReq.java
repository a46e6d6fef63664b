/*
 * Builds a findActivityComment request. The constructor names that function on a new head and
 * stores the activity id, lastId, param3 and param4 in argument order.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ActivityCommentListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public ActivityCommentListReq(String activityId, String lastId, String param3, String param4) {
		head = new HeadReq();
		head.setFunctionid("findActivityComment");
		parameter = new Parameter();
		parameter.activityId = activityId;
		// Order matters here: the second constructor argument becomes lastId and the third becomes
		// param3.
		parameter.lastId = lastId;
		parameter.param3 = param3;
		parameter.param4 = param4;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String activityId;
		String lastId;
		String param3;
		String param4;
	}

}
