/*
 * Builds the request for the "ncBillStatus" function; the only value sent under the parameter is
 * the region given to the constructor, null included.
 */
package com.fenvotra.model.http;

import java.util.List;

public class PropertyBillStatusReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public PropertyBillStatusReq(String region) {
		head = new HeadReq();
		head.setFunctionid("ncBillStatus");
		parameter = new Parameter();
		parameter.region = region;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String region;
	}

}
