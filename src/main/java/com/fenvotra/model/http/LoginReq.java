/*
 * Builds the request for the "login" function: the constructor gives a new head that function id
 * and copies all five arguments, unchecked, into the nested Parameter that getParameter returns.
 */
package com.fenvotra.model.http;

import java.util.List;

public class LoginReq extends BaseReqModel implements java.io.Serializable {
	/**
	 * Parameter also implements Serializable, which Java serialization of this request needs
	 * because it holds this field.
	 */
	private Parameter parameter;

	public LoginReq(String houseCode, String account, String password, String baiduUsrID, String oSVersion) {
		head = new HeadReq();
		head.setFunctionid("login");
		parameter = new Parameter();
		parameter.houseCode = houseCode;
		parameter.account = account;
		parameter.password = password;
		parameter.baiduUsrID = baiduUsrID;
		parameter.oSVersion = oSVersion;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String houseCode;
		String account;
		String password;
		String baiduUsrID;
		String oSVersion;
	}

}
