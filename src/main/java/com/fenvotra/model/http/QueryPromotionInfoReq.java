/*
 * Builds the request for the "promotionInfo" function, sending only the service id passed to the
 * constructor, under the key serviceId.
 */
package com.fenvotra.model.http;

import java.util.List;

public class QueryPromotionInfoReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public QueryPromotionInfoReq(String serviceId) {
		head = new HeadReq();
		head.setFunctionid("promotionInfo");
		parameter = new Parameter();
		parameter.serviceId = serviceId;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String serviceId;
	}

}
