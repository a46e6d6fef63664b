/*
 * Builds a createActivity request from a user id, region, title and description. These go into a
 * parameter object beside a fresh head that names the function.
 */
package com.fenvotra.model.http;

public class ActivityCreateReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public ActivityCreateReq(String userId, String region, String title, String description) {
		// Replaces the base-class head, so the function id lands on the instance getHead returns.
		head = new HeadReq();
		head.setFunctionid("createActivity");
		parameter = new Parameter();
		parameter.userId = userId;
		parameter.region = region;
		parameter.title = title;
		parameter.description = description;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userId;
		String region;
		String title;
		String description;
	}
}
