/*
 * Builds an emailSend request whose Parameter holds three strings, string, veriCodeGen and
 * mailStr, copied from the constructor in that order beneath a head set to emailSend.
 */
package com.fenvotra.model.http;

import java.util.List;

public class SendEmailReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public SendEmailReq(String string, String veriCodeGen, String mailStr) {
		head = new HeadReq();
		head.setFunctionid("emailSend");
		parameter = new Parameter();
		parameter.string = string;
		parameter.veriCodeGen = veriCodeGen;
		parameter.mailStr = mailStr;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String string;
		String veriCodeGen;
		String mailStr;
	}

}
