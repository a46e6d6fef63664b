/*
 * Builds a findScoreLabelInfo request; the constructor assigns a new HeadReq with that function id
 * to head and stores the user id in Parameter unchanged.
 */
package com.fenvotra.model.http;

import java.util.List;

public class QueryUserScoreLabelReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public QueryUserScoreLabelReq(String userID) {
		head = new HeadReq();
		head.setFunctionid("findScoreLabelInfo");
		parameter = new Parameter();
		parameter.userID = userID;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userID;
	}

}
