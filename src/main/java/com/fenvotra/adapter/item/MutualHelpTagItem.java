/*
 * Holds one selectable tag as text plus an int type.
 */
package com.fenvotra.adapter.item;

import java.util.List;

public class MutualHelpTagItem implements java.io.Serializable {
	/**
	 * This is the text MutualHelpCreateTagAdapter shows for the tag.
	 */
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * Defaults to 0 until set.
	 */
	private int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
