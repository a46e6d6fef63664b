/*
 * Builds an orderScore request from twelve arguments, eleven strings and a trailing String array,
 * copied in order into same-named Parameter fields.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ScoreReportReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * score arrives as a String, not a number, and param12 is stored as the caller's array
	 * reference, so changes to that array after construction alter the request.
	 */
	public ScoreReportReq(String reportId, String orderId, String userId, String param4, String param5, String score, String param7, String param8, String param9, String param10, String param11, String[] param12) {
		head = new HeadReq();
		head.setFunctionid("orderScore");
		parameter = new Parameter();
		parameter.reportId = reportId;
		parameter.orderId = orderId;
		parameter.userId = userId;
		parameter.param4 = param4;
		parameter.param5 = param5;
		parameter.score = score;
		parameter.param7 = param7;
		parameter.param8 = param8;
		parameter.param9 = param9;
		parameter.param10 = param10;
		parameter.param11 = param11;
		parameter.param12 = param12;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String reportId;
		String orderId;
		String userId;
		String param4;
		String param5;
		String score;
		String param7;
		String param8;
		String param9;
		String param10;
		String param11;
		String[] param12;
	}

}
