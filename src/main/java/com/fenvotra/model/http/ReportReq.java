/*
 * Builds an addTip request: the constructor writes the addTip function id into a new head and
 * copies user id, topic id, style and content, in that order, into Parameter.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ReportReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public ReportReq(String userID, String topicID, String style, String content) {
		head = new HeadReq();
		head.setFunctionid("addTip");
		parameter = new Parameter();
		parameter.userID = userID;
		parameter.topicID = topicID;
		parameter.style = style;
		parameter.content = content;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userID;
		String topicID;
		String style;
		String content;
	}

}
