/*
 * Builds an addServiceComment request. The constructor names that function on a new head and
 * copies the service id, comment text, int score, user id and param5 into the parameter object.
 */
package com.fenvotra.model.http;

import java.util.List;

public class AddBusinessCommentReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public AddBusinessCommentReq(String serviceId, String comment, int score, String userID, String param5) {
		head = new HeadReq();
		head.setFunctionid("addServiceComment");
		parameter = new Parameter();
		parameter.serviceId = serviceId;
		parameter.comment = comment;
		// score is a primitive int and cannot be null. The constructor does no range check on it.
		parameter.score = score;
		parameter.userID = userID;
		parameter.param5 = param5;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String serviceId;
		String comment;
		int score;
		String userID;
		String param5;
	}

}
