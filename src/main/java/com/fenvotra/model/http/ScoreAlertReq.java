package com.fenvotra.model.http;

import java.util.List;

public class ScoreAlertReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public ScoreAlertReq(String userId) {
		head = new HeadReq();
		head.setFunctionid("scoreAlert");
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
