/*
 * Holds the result of a login call: base response fields come from BaseRspModel, and the payload
 * is one userLoginBean set through setData. The bean is a plain holder of sixteen string values,
 * each with one getter and one setter, filled field by field and read back unchanged.
 */
package com.fenvotra.model.http;

import java.util.List;

public class LoginRsp extends BaseRspModel implements java.io.Serializable {
	/**
	 * Every value is kept as a String, including ones that look numeric or like flags, so any such
	 * meaning has to be parsed from the text; each field stays null until its setter runs.
	 */
	public static class userLoginBean implements java.io.Serializable {
		private String openStatus;

		public String getOpenStatus() {
			return openStatus;
		}

		public void setOpenStatus(String openStatus) {
			this.openStatus = openStatus;
		}
		private String userId;

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}
		private String userName;

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}
		private String nickName;

		public String getNickName() {
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}
		/**
		 * sessionId is only stored here; nothing in this class sends it anywhere.
		 */
		private String sessionId;

		public String getSessionId() {
			return sessionId;
		}

		public void setSessionId(String sessionId) {
			this.sessionId = sessionId;
		}
		private String mobile;

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
		private String sex;

		public String getSex() {
			return sex;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}
		private String region;

		public String getRegion() {
			return region;
		}

		public void setRegion(String region) {
			this.region = region;
		}
		private String validateType;

		public String getValidateType() {
			return validateType;
		}

		public void setValidateType(String validateType) {
			this.validateType = validateType;
		}
		private String email;

		public String getEmail() {
			return email;
		}

		public void setEmail(String email) {
			this.email = email;
		}
		private String imageUrl;

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}
		private String custCode;

		public String getCustCode() {
			return custCode;
		}

		public void setCustCode(String custCode) {
			this.custCode = custCode;
		}
		private String userType;

		public String getUserType() {
			return userType;
		}

		public void setUserType(String userType) {
			this.userType = userType;
		}
		private String relation;

		public String getRelation() {
			return relation;
		}

		public void setRelation(String relation) {
			this.relation = relation;
		}
		private String projectCode;

		public String getProjectCode() {
			return projectCode;
		}

		public void setProjectCode(String projectCode) {
			this.projectCode = projectCode;
		}
		/**
		 * Same key name as LoginReq.Parameter.houseCode, which makes the two easy to match up.
		 */
		private String houseCode;

		public String getHouseCode() {
			return houseCode;
		}

		public void setHouseCode(String houseCode) {
			this.houseCode = houseCode;
		}
	}
	/**
	 * Null until setData is called; getData returns the same bean instance, so a change made
	 * through it is seen by every holder of this response.
	 */
	private LoginRsp.userLoginBean data;

	public LoginRsp.userLoginBean getData() {
		return data;
	}

	public void setData(LoginRsp.userLoginBean data) {
		this.data = data;
	}
}
