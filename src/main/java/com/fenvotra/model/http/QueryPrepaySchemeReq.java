/*
 * Builds the request for the "queryPrepayScheme" function, sending only the terminal id passed to
 * the constructor, under the key terminalId.
 */
package com.fenvotra.model.http;

import java.util.List;

public class QueryPrepaySchemeReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public QueryPrepaySchemeReq(String terminalId) {
		head = new HeadReq();
		head.setFunctionid("queryPrepayScheme");
		parameter = new Parameter();
		parameter.terminalId = terminalId;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String terminalId;
	}

}
