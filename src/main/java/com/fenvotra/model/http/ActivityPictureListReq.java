/*
 * Builds a findActivityPicture request. The constructor names that function on a new head and
 * copies the activity id, lastID, param3 and param4 into the parameter object.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ActivityPictureListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public ActivityPictureListReq(String activityID, String lastID, String param3, String param4) {
		head = new HeadReq();
		head.setFunctionid("findActivityPicture");
		parameter = new Parameter();
		parameter.activityID = activityID;
		parameter.lastID = lastID;
		parameter.param3 = param3;
		parameter.param4 = param4;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		/**
		 * This is spelled activityID with capitals here, unlike activityId in sibling requests.
		 */
		String activityID;
		String lastID;
		String param3;
		String param4;
	}

}
