/*
 * Holds one guest code as string fields, each with a getter and setter. It is serializable, so it
 * can be passed in an Intent or Bundle. GuestCodeListAdapter shows a row from three of its fields:
 * tokenObject, then tokenNumber, then effectEndDate. Every field is null until its setter is
 * called.
 */
package com.fenvotra.adapter.item;

import java.util.List;

public class GuestCodeItem implements java.io.Serializable {
	/**
	 * Held as free text; nothing here limits its values.
	 */
	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * The second part of a guest code row.
	 */
	private String tokenNumber;

	public String getTokenNumber() {
		return tokenNumber;
	}

	public void setTokenNumber(String tokenNumber) {
		this.tokenNumber = tokenNumber;
	}
	/**
	 * The first part of a guest code row.
	 */
	private String tokenObject;

	public String getTokenObject() {
		return tokenObject;
	}

	public void setTokenObject(String tokenObject) {
		this.tokenObject = tokenObject;
	}
	private String projectName;

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	private String sex;

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}
	/**
	 * Kept as a string and shown as is in the third part of the row; it is never parsed as a date
	 * here.
	 */
	private String effectEndDate;

	public String getEffectEndDate() {
		return effectEndDate;
	}

	public void setEffectEndDate(String effectEndDate) {
		this.effectEndDate = effectEndDate;
	}
	private String tokenId;

	public String getTokenId() {
		return tokenId;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}
	private String description;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * A string, not a boolean, so any check on it compares text.
	 */
	private String isDrive;

	public String getIsDrive() {
		return isDrive;
	}

	public void setIsDrive(String isDrive) {
		this.isDrive = isDrive;
	}
}
