/*
 * Builds a findFjtInfo request: the constructor sets the head's function id and copies param1, id,
 * region and two further strings into a Parameter.
 */
package com.fenvotra.model.http;

import java.util.List;

public class HouseTradeRecordListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public HouseTradeRecordListReq(String param1, String id, String region, String param4, String param5) {
		head = new HeadReq();
		head.setFunctionid("findFjtInfo");
		parameter = new Parameter();
		parameter.param1 = param1;
		// id is stored as given; a null or empty value is not replaced by any default here.
		parameter.id = id;
		parameter.region = region;
		parameter.param4 = param4;
		parameter.param5 = param5;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String param1;
		String id;
		String region;
		String param4;
		String param5;
	}

}
