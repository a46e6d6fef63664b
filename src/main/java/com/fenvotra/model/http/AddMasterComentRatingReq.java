/*
 * Builds an addServiceItemComment request. A new head names that function, and the parameter
 * object takes the item id, an int order id, the content, an int score, the user id and param6.
 */
package com.fenvotra.model.http;

import java.util.List;

public class AddMasterComentRatingReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public AddMasterComentRatingReq(String itemId, int orderId, String content, int score, String userID, String param6) {
		head = new HeadReq();
		head.setFunctionid("addServiceItemComment");
		parameter = new Parameter();
		parameter.itemId = itemId;
		// orderId is an int while itemId is a String, so the caller converts order numbers before
		// constructing.
		parameter.orderId = orderId;
		parameter.content = content;
		parameter.score = score;
		parameter.userID = userID;
		parameter.param6 = param6;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String itemId;
		int orderId;
		String content;
		int score;
		String userID;
		String param6;
	}

}
