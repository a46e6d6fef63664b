/*
 * Builds a modifyToken request carrying only tokerId: the constructor sets the head's function id
 * and stores that one value, under the key tokerId, in a fresh Parameter.
 */
package com.fenvotra.model.http;

import java.util.List;

public class GuestCodeModifyReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public GuestCodeModifyReq(String tokerId) {
		head = new HeadReq();
		head.setFunctionid("modifyToken");
		parameter = new Parameter();
		parameter.tokerId = tokerId;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String tokerId;
	}

}
