/*
 * Gson holder for the single JSON boolean is_first, which stays false when the key is absent.
 */
package com.aldemex.activity.module.user.model;

import com.google.gson.annotations.SerializedName;

public class IsFirstLogin {

	@SerializedName("is_first")
	private boolean isFirst;

	public boolean isIsFirst() {
		return isFirst;
	}

	public void setIsFirst(boolean isFirst) {
		this.isFirst = isFirst;
	}
}
