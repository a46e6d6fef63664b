/*
 * Builds the "addTopic" request, copying the user id, region, title, content, image array and type
 * into a Parameter under a head with that function id.
 */
package com.fenvotra.model.http;

import java.util.List;

public class TopicAddReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public TopicAddReq(String userID, String region, String title, String content, String[] img, int type) {
		head = new HeadReq();
		head.setFunctionid("addTopic");
		parameter = new Parameter();
		parameter.userID = userID;
		parameter.region = region;
		parameter.title = title;
		parameter.content = content;
		// The array reference is stored, not copied, so changing the caller's array before sending
		// changes what is sent.
		parameter.img = img;
		parameter.type = type;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userID;
		String region;
		String title;
		String content;
		String[] img;
		int type;
	}

}
