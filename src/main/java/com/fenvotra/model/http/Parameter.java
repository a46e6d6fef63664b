/*
 * Holds a user id and a name; inside the request classes, their own nested Parameter shadows this
 * type.
 */
package com.fenvotra.model.http;

import java.util.List;

public class Parameter implements java.io.Serializable {
	private String userId;
	private String userName;

	public Parameter() {
	}

	public Parameter(String userId, String userName) {
		this.userId = userId;
		this.userName = userName;
	}

}
