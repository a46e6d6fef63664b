/*
 * Builds the request for the "queryServiceItemDetail" function, sending only the item id given to
 * the constructor, under the key itemId.
 */
package com.fenvotra.model.http;

import java.util.List;

public class QueryMasterDetailReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public QueryMasterDetailReq(String itemId) {
		head = new HeadReq();
		head.setFunctionid("queryServiceItemDetail");
		parameter = new Parameter();
		parameter.itemId = itemId;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String itemId;
	}

}
