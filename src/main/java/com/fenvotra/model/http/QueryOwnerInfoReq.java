/*
 * Builds the request for the "queryOwnerInfo" function, sending only the house id passed to the
 * constructor, under the key houseId.
 */
package com.fenvotra.model.http;

import java.util.List;

public class QueryOwnerInfoReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public QueryOwnerInfoReq(String houseId) {
		head = new HeadReq();
		head.setFunctionid("queryOwnerInfo");
		parameter = new Parameter();
		parameter.houseId = houseId;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String houseId;
	}

}
