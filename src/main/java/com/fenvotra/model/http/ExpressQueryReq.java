/*
 * Builds a queryBillList request: the constructor sets the head's function id and copies the user
 * id, three strings and two ints, including receivePageNo, into a Parameter.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ExpressQueryReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public ExpressQueryReq(String userID, String param2, String param3, String param4, int receivePageNo, int param6) {
		head = new HeadReq();
		head.setFunctionid("queryBillList");
		parameter = new Parameter();
		parameter.userID = userID;
		parameter.param2 = param2;
		parameter.param3 = param3;
		parameter.param4 = param4;
		// receivePageNo and param6 are primitive ints, so they can never be null, and 0 or a
		// negative page is stored unchecked.
		parameter.receivePageNo = receivePageNo;
		parameter.param6 = param6;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userID;
		String param2;
		String param3;
		String param4;
		int receivePageNo;
		int param6;
	}

}
