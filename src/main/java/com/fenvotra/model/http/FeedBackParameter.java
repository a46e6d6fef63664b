/*
 * Holds a feedback user id and text; the no-argument constructor leaves both fields null, the
 * other sets them once.
 */
package com.fenvotra.model.http;

import java.util.List;

public class FeedBackParameter implements java.io.Serializable {
	private String userId;
	private String content;

	public FeedBackParameter() {
	}

	public FeedBackParameter(String userId, String content) {
		this.userId = userId;
		this.content = content;
	}

}
