/*
 * Builds the "updatePayment" request. Apart from the function id it mirrors SubmitPaymentReq,
 * storing the user id and data string in a Parameter.
 */
package com.fenvotra.model.http;

import java.util.List;

public class UpdatePaymentReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * Values are copied as given, with no checks.
	 */
	public UpdatePaymentReq(String userID, String dataStr) {
		head = new HeadReq();
		head.setFunctionid("updatePayment");
		parameter = new Parameter();
		parameter.userID = userID;
		parameter.dataStr = dataStr;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userID;
		String dataStr;
	}

}
