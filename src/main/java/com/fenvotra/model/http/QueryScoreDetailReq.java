/*
 * Builds a findScoreRule request: the constructor assigns a new HeadReq carrying that function id
 * and wraps the user id in Parameter, which getParameter exposes.
 */
package com.fenvotra.model.http;

import java.util.List;

public class QueryScoreDetailReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public QueryScoreDetailReq(String userID) {
		head = new HeadReq();
		head.setFunctionid("findScoreRule");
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
