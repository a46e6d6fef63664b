/*
 * Builds an addFjtRegisterInfo request: the constructor sets the head's function id and copies a
 * user id, a house type and its name, a region, a contact name and a mobile number into a
 * Parameter.
 */
package com.fenvotra.model.http;

import java.util.List;

public class HouseTradeOrderReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public HouseTradeOrderReq(String userID, String houseType, String houseTypeName, String region, String name, String mobile) {
		head = new HeadReq();
		head.setFunctionid("addFjtRegisterInfo");
		parameter = new Parameter();
		parameter.userID = userID;
		// houseType and houseTypeName are passed separately, so callers must keep the two
		// consistent; nothing here ties one to the other.
		parameter.houseType = houseType;
		parameter.houseTypeName = houseTypeName;
		parameter.region = region;
		parameter.name = name;
		parameter.mobile = mobile;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userID;
		String houseType;
		String houseTypeName;
		String region;
		String name;
		String mobile;
	}

}
