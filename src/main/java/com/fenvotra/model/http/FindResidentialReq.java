/*
 * Builds a findProperty request carrying only cityId: the constructor sets the head's function id
 * and the single parameter field, and it stores a null cityId as given.
 */
package com.fenvotra.model.http;

import java.util.List;

public class FindResidentialReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public FindResidentialReq(String cityId) {
		head = new HeadReq();
		head.setFunctionid("findProperty");
		parameter = new Parameter();
		parameter.cityId = cityId;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String cityId;
	}

}
