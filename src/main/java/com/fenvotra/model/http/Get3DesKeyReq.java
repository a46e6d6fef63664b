package com.fenvotra.model.http;

import java.util.List;

public class Get3DesKeyReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public Get3DesKeyReq(String userId) {
		head = new HeadReq();
		head.setFunctionid("get3DesKey");
		parameter = new Parameter();
		parameter.userId = userId;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userId;
	}

}
