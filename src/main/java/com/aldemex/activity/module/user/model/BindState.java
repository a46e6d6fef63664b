/*
 * Gson-mapped data holder for one binding between a user ID and a provider-side user ID. Each
 * field is filled from the JSON key of the same name. The created and updated values are kept as
 * raw strings and are not parsed.
 */
package com.aldemex.activity.module.user.model;

import com.google.gson.annotations.SerializedName;

public class BindState {

	/**
	 * The getters and setters only read and write these fields with no checks, so any key missing
	 * from the JSON stays null.
	 */
	@SerializedName("updated")
	private String updated;
	@SerializedName("userId")
	private String userId;
	@SerializedName("created")
	private String created;
	@SerializedName("provider")
	private String provider;
	@SerializedName("providerUserId")
	private String providerUserId;

	public String getCreated() {
		return created;
	}

	public String getProvider() {
		return provider;
	}

	public String getProviderUserId() {
		return providerUserId;
	}

	public String getUpdated() {
		return updated;
	}

	public String getUserId() {
		return userId;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public void setProviderUserId(String providerUserId) {
		this.providerUserId = providerUserId;
	}

	public void setUpdated(String updated) {
		this.updated = updated;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
