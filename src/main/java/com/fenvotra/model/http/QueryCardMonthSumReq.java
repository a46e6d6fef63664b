/*
 * Builds the request for the "queryCardTranSum" function from an int param1, a card number and two
 * further strings.
 */
package com.fenvotra.model.http;

import java.util.List;

public class QueryCardMonthSumReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * param1 is an int while the other three are Strings, so a caller cannot pass null for param1.
	 */
	public QueryCardMonthSumReq(int param1, String cardNo, String param3, String param4) {
		head = new HeadReq();
		head.setFunctionid("queryCardTranSum");
		parameter = new Parameter();
		parameter.param1 = param1;
		parameter.cardNo = cardNo;
		parameter.param3 = param3;
		parameter.param4 = param4;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		int param1;
		String cardNo;
		String param3;
		String param4;
	}

}
