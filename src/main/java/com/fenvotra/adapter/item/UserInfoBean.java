/*
 * Holds a user's profile as serializable strings: ids and codes, contact details, names, type,
 * sex, relation and validation type. Each field has a plain getter and setter and is null until
 * set. Being serializable, the whole profile can be put into an Intent or Bundle.
 */
package com.fenvotra.adapter.item;

import java.util.List;

public class UserInfoBean implements java.io.Serializable {
	/**
	 * Kept as a string, so ids are compared as text.
	 */
	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	private String residentialId;

	public String getResidentialId() {
		return residentialId;
	}

	public void setResidentialId(String residentialId) {
		this.residentialId = residentialId;
	}
	/**
	 * A string code, kept apart from userId and residentialId.
	 */
	private String custCode;

	public String getCustCode() {
		return custCode;
	}

	public void setCustCode(String custCode) {
		this.custCode = custCode;
	}
	private String mobile;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	/**
	 * Stored as given; nothing here checks its form.
	 */
	private String imageUrl;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	private String nickName;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	private String mail;

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}
	private String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	/**
	 * Free text; nothing here limits its values.
	 */
	private String userType;

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}
	private String sex;

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}
	/**
	 * Free text, like userType and sex.
	 */
	private String relation;

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}
	/**
	 * A string with no checked set of values.
	 */
	private String validateType;

	public String getValidateType() {
		return validateType;
	}

	public void setValidateType(String validateType) {
		this.validateType = validateType;
	}
}
