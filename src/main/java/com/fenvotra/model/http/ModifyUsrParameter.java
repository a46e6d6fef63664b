/*
 * Carries thirteen user fields as private strings, set all at once by the full constructor or left
 * null by the empty one.
 */
package com.fenvotra.model.http;

import java.util.List;

/**
 * There are no getters or setters, so outside this class the values are reachable only through
 * reflection or serialization.
 */
public class ModifyUsrParameter implements java.io.Serializable {
	private String userId;
	private String mobile;
	private String email;
	private String oldPassword;
	private String password;
	private String imageUrl;
	private String sex;
	private String emgContact;
	private String emgMobile;
	private String nickName;
	private String relation;
	private String validateType;
	private String ownerRole;

	public ModifyUsrParameter() {
	}

	/**
	 * All thirteen parameters are positional Strings, so swapping two of them still compiles;
	 * check the order against the field list.
	 */
	public ModifyUsrParameter(String userId, String mobile, String email, String oldPassword, String password, String imageUrl, String sex, String emgContact, String emgMobile, String nickName, String relation, String validateType, String ownerRole) {
		this.userId = userId;
		this.mobile = mobile;
		this.email = email;
		this.oldPassword = oldPassword;
		this.password = password;
		this.imageUrl = imageUrl;
		this.sex = sex;
		this.emgContact = emgContact;
		this.emgMobile = emgMobile;
		this.nickName = nickName;
		this.relation = relation;
		this.validateType = validateType;
		this.ownerRole = ownerRole;
	}

}
