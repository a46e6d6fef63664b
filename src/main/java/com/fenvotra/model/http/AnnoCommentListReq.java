/*
 * Builds a queryAnnoCommentList request. The constructor names that function on a new head and
 * copies the anno id, lastId, param3, param4 and two ints, currentPageIndex and param6, into the
 * parameter object.
 */
package com.fenvotra.model.http;

import java.util.List;

public class AnnoCommentListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public AnnoCommentListReq(String annoID, String lastId, String param3, String param4, int currentPageIndex, int param6) {
		head = new HeadReq();
		head.setFunctionid("queryAnnoCommentList");
		parameter = new Parameter();
		parameter.annoID = annoID;
		parameter.lastId = lastId;
		parameter.param3 = param3;
		parameter.param4 = param4;
		// Both ints are primitives, so they cannot be null, and 0 is a real value here.
		parameter.currentPageIndex = currentPageIndex;
		parameter.param6 = param6;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String annoID;
		String lastId;
		String param3;
		String param4;
		int currentPageIndex;
		int param6;
	}

}
