/*
 * Builds the "deleteTopic" request, setting that function id on a new head and placing the topic
 * id and user id in a Parameter.
 */
package com.fenvotra.model.http;

import java.util.List;

public class TopicDeleteReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * Both ids are stored unchecked.
	 */
	public TopicDeleteReq(String topicId, String userId) {
		head = new HeadReq();
		head.setFunctionid("deleteTopic");
		parameter = new Parameter();
		parameter.topicId = topicId;
		parameter.userId = userId;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String topicId;
		String userId;
	}

}
