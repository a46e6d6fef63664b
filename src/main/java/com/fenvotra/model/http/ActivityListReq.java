/*
 * Builds a queryActivityList request. The constructor names that function on a new head and copies
 * its eight string arguments into the parameter object, one per field, in the same order.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ActivityListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public ActivityListReq(String userID, String s, String region, String param4, String param5, String param6, String param7, String param8) {
		head = new HeadReq();
		head.setFunctionid("queryActivityList");
		parameter = new Parameter();
		parameter.userID = userID;
		// The second argument is stored under the key s as it stands. Params four through eight
		// keep their positional names.
		parameter.s = s;
		parameter.region = region;
		parameter.param4 = param4;
		parameter.param5 = param5;
		parameter.param6 = param6;
		parameter.param7 = param7;
		parameter.param8 = param8;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userID;
		String s;
		String region;
		String param4;
		String param5;
		String param6;
		String param7;
		String param8;
	}

}
