/*
 * Builds an addPictureLaud request. A fresh head names that function, and the parameter object
 * holds the picture id and user id given to the constructor, in that order.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ActivityPictureLaudReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public ActivityPictureLaudReq(String pictureId, String userId) {
		head = new HeadReq();
		head.setFunctionid("addPictureLaud");
		parameter = new Parameter();
		parameter.pictureId = pictureId;
		parameter.userId = userId;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String pictureId;
		String userId;
	}

}
