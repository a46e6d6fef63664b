/*
 * Pairs a promotion's title and content as two plain strings with getters and setters, both null
 * until set.
 */
package com.fenvotra.model.common;

import java.util.List;

public class PromotionInfoBean implements java.io.Serializable {
	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
