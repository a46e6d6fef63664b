/*
 * Holds only an owner's mobile number as a serializable string.
 */
package com.fenvotra.adapter.item;

import java.util.List;

public class OwnerInfoItem implements java.io.Serializable {
	private String mobile;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
