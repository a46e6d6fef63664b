/*
 * Builds a querySportList request carrying a region string and an int param2; as a primitive,
 * param2 has no null state and is stored exactly as given.
 */
package com.fenvotra.model.http;

import java.util.List;

public class SportGameReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public SportGameReq(String region, int param2) {
		head = new HeadReq();
		head.setFunctionid("querySportList");
		parameter = new Parameter();
		parameter.region = region;
		parameter.param2 = param2;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String region;
		int param2;
	}

}
