/*
 * Builds a sharePicture request. A fresh head names that function, and the parameter object holds
 * the user id, activity id and the String array passed as data.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ActivitySharePictureReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public ActivitySharePictureReq(String userId, String activityId, String[] data) {
		head = new HeadReq();
		head.setFunctionid("sharePicture");
		parameter = new Parameter();
		parameter.userId = userId;
		parameter.activityId = activityId;
		// The array itself is stored, not copied, so later edits by the caller change the request.
		parameter.data = data;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userId;
		String activityId;
		String[] data;
	}

}
