/*
 * Pairs a resource code with its name as two strings, each with a plain getter and setter and null
 * until set.
 */
package com.fenvotra.model.common;

import java.util.List;

public class ResourceCodeBean implements java.io.Serializable {
	private String resCode;

	public String getResCode() {
		return resCode;
	}

	public void setResCode(String resCode) {
		this.resCode = resCode;
	}
	private String resName;

	public String getResName() {
		return resName;
	}

	public void setResName(String resName) {
		this.resName = resName;
	}
}
