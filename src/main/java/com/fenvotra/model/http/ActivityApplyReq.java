/*
 * Builds a createFeedback request. The constructor names that function on a new head and stores
 * the user id, activity id, name, phone and attendNum strings in the parameter object.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ActivityApplyReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public ActivityApplyReq(String userID, String activityId, String name, String phone, String attendNum) {
		head = new HeadReq();
		head.setFunctionid("createFeedback");
		parameter = new Parameter();
		parameter.userID = userID;
		parameter.activityId = activityId;
		parameter.name = name;
		parameter.phone = phone;
		parameter.attendNum = attendNum;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userID;
		String activityId;
		String name;
		String phone;
		/**
		 * attendNum is stored as a String, not a number, so the caller formats it before
		 * constructing.
		 */
		String attendNum;
	}

}
