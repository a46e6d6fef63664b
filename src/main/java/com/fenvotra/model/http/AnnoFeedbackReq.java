/*
 * Builds an addAnnoFeedback request. A fresh head names that function, and the parameter object
 * holds the anno id, user id and type string given to the constructor.
 */
package com.fenvotra.model.http;

import java.util.List;

public class AnnoFeedbackReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public AnnoFeedbackReq(String annoId, String userID, String type) {
		head = new HeadReq();
		head.setFunctionid("addAnnoFeedback");
		parameter = new Parameter();
		parameter.annoId = annoId;
		parameter.userID = userID;
		parameter.type = type;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String annoId;
		String userID;
		String type;
	}

}
