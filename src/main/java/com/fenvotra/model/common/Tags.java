package com.fenvotra.model.common;

import java.util.List;

public class Tags {
	private String labelCode;
	private String labelName;
	private boolean param3;

	public Tags() {
	}

	public Tags(String labelCode, String labelName, boolean param3) {
		this.labelCode = labelCode;
		this.labelName = labelName;
		this.param3 = param3;
	}

	public String isSelected;
	private boolean selected;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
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
