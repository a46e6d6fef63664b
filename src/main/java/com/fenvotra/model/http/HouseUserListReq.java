/*
 * Builds a queryHouseUser request for one houseId plus a second string; the constructor sets the
 * head's function id and stores both in a Parameter.
 */
package com.fenvotra.model.http;

import java.util.List;

public class HouseUserListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public HouseUserListReq(String houseId, String param2) {
		head = new HeadReq();
		head.setFunctionid("queryHouseUser");
		parameter = new Parameter();
		parameter.houseId = houseId;
		// param2 is stored as given, with no default for null.
		parameter.param2 = param2;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String houseId;
		String param2;
	}

}
