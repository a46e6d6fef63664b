/*
 * Serializable tag record. The constructor sets a code, a name and a public selection flag, which
 * the setter also writes. Content and code are set separately through their own setters.
 */
package com.fenvotra.model.common;

import java.util.List;

public class Tags implements java.io.Serializable {
	private String labelCode;
	private String labelName;

	public Tags() {
	}

	/**
	 * The code field stays null here, because labelCode and code are separate fields.
	 */
	public Tags(String labelCode, String labelName, boolean isSelected) {
		this.labelCode = labelCode;
		this.labelName = labelName;
		this.isSelected = isSelected;
	}

	/** Whether the user picked this tag. */
	public boolean isSelected;

	public void setSelected(boolean selected) {
		this.isSelected = selected;
	}
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
