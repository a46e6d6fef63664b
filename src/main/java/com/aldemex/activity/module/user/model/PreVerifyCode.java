/*
 * Gson holder for the JSON string two_phase_code, which stays null when the key is absent.
 */
package com.aldemex.activity.module.user.model;

import com.google.gson.annotations.SerializedName;

public class PreVerifyCode {

	@SerializedName("two_phase_code")
	private String twoPhaseCode;

	public String getTwoPhaseCode() {
		return twoPhaseCode;
	}

	public void setTwoPhaseCode(String twoPhaseCode) {
		this.twoPhaseCode = twoPhaseCode;
	}
}
