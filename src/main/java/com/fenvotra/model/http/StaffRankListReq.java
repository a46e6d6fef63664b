/*
 * Builds a belaudRank request from userID, param2, region and two ints, param4 and param5, copied
 * positionally into Parameter; the string arguments are not checked, so null values pass through
 * unchanged.
 */
package com.fenvotra.model.http;

import java.util.List;

public class StaffRankListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public StaffRankListReq(String userID, String param2, String region, int param4, int param5) {
		head = new HeadReq();
		head.setFunctionid("belaudRank");
		parameter = new Parameter();
		parameter.userID = userID;
		parameter.param2 = param2;
		parameter.region = region;
		parameter.param4 = param4;
		parameter.param5 = param5;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userID;
		String param2;
		String region;
		int param4;
		int param5;
	}

}
