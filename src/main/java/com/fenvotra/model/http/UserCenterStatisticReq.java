/*
 * Builds the "personalStatics" request, whose Parameter holds only the user id; the head carries
 * that function id.
 */
package com.fenvotra.model.http;

import java.util.List;

public class UserCenterStatisticReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * A null userId is stored as null.
	 */
	public UserCenterStatisticReq(String userId) {
		head = new HeadReq();
		head.setFunctionid("personalStatics");
		parameter = new Parameter();
		parameter.userId = userId;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userId;
	}

}
