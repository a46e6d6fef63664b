/*
 * Builds an smsSend request; the constructor sets a new head's function id and stores phoneStr,
 * veriCodeGen and param3 in Parameter unchanged and unchecked.
 */
package com.fenvotra.model.http;

import java.util.List;

public class SendSMSReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public SendSMSReq(String phoneStr, String veriCodeGen, String param3) {
		head = new HeadReq();
		head.setFunctionid("smsSend");
		parameter = new Parameter();
		parameter.phoneStr = phoneStr;
		parameter.veriCodeGen = veriCodeGen;
		parameter.param3 = param3;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String phoneStr;
		String veriCodeGen;
		String param3;
	}

}
