/*
 * Builds an addUserComment request from account, content, userID and toUserID, all strings copied
 * positionally into Parameter; since all four share a type, swapping userID and toUserID would
 * still compile.
 */
package com.fenvotra.model.http;

import java.util.List;

public class StaffAddCommentReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public StaffAddCommentReq(String account, String content, String userID, String toUserID) {
		head = new HeadReq();
		head.setFunctionid("addUserComment");
		parameter = new Parameter();
		parameter.account = account;
		parameter.content = content;
		parameter.userID = userID;
		parameter.toUserID = toUserID;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String account;
		String content;
		String userID;
		String toUserID;
	}

}
