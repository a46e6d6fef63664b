/*
 * Builds the request for the "findMsgIntegration" function, copying a region and a user id into
 * the nested Parameter; here the head gets only that function id.
 */
package com.fenvotra.model.http;

import java.util.List;

public class MessageIntegrationReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public MessageIntegrationReq(String region, String userId) {
		head = new HeadReq();
		head.setFunctionid("findMsgIntegration");
		parameter = new Parameter();
		parameter.region = region;
		parameter.userId = userId;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String region;
		String userId;
	}

}
