/*
 * Builds a queryReportList request from nine strings, each copied into the Parameter field at the
 * matching position, under a head set to that function id.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ReportListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * No argument is validated, so a null simply leaves that Parameter field null; all nine share
	 * the String type, so argument order is the only guard against mix-ups.
	 */
	public ReportListReq(String userId, String userType, String lastId, String region, String param5, String param6, String param7, String param8, String param9) {
		head = new HeadReq();
		head.setFunctionid("queryReportList");
		parameter = new Parameter();
		parameter.userId = userId;
		parameter.userType = userType;
		parameter.lastId = lastId;
		parameter.region = region;
		parameter.param5 = param5;
		parameter.param6 = param6;
		parameter.param7 = param7;
		parameter.param8 = param8;
		parameter.param9 = param9;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userId;
		String userType;
		String lastId;
		String region;
		String param5;
		String param6;
		String param7;
		String param8;
		String param9;
	}

}
