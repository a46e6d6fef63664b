/*
 * Builds a saveUserLabel request pairing a user id with a String array of labels.
 */
package com.fenvotra.model.http;

import java.util.List;

public class SaveUserLabelReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public SaveUserLabelReq(String userID, String[] labels) {
		head = new HeadReq();
		head.setFunctionid("saveUserLabel");
		parameter = new Parameter();
		parameter.userID = userID;
		// The array reference is stored, not copied, so later edits by the caller change what is
		// sent.
		parameter.labels = labels;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userID;
		String[] labels;
	}

}
