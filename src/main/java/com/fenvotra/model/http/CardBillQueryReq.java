/*
 * Builds a findTransList request. A fresh head names that function, and the parameter object holds
 * the user id and two strings, startYM and curYM, from the constructor.
 */
package com.fenvotra.model.http;

import java.util.List;

public class CardBillQueryReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public CardBillQueryReq(String userID, String startYM, String curYM) {
		head = new HeadReq();
		head.setFunctionid("findTransList");
		parameter = new Parameter();
		parameter.userID = userID;
		parameter.startYM = startYM;
		// Both range strings are stored as given. The constructor checks neither their format nor
		// their order.
		parameter.curYM = curYM;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userID;
		String startYM;
		String curYM;
	}

}
