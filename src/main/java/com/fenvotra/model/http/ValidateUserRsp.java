/*
 * Response to a user validation whose data carries the customer code and relation as strings.
 */
package com.fenvotra.model.http;

public class ValidateUserRsp extends BaseRspModel {

	private ValidateUserData data;

	public ValidateUserData getData() {
		return data;
	}

	public void setData(ValidateUserData data) {
		this.data = data;
	}
	
	public class ValidateUserData {
		/**
		 * Both fields are package-private, so classes in this package can read them directly as
		 * well as through the getters.
		 */
		String custCode;
		String relation;

		public String getCustCode() {
			return custCode;
		}

		public void setCustCode(String custCode) {
			this.custCode = custCode;
		}

		public String getRelation() {
			return relation;
		}

		public void setRelation(String relation) {
			this.relation = relation;
		}
		
	}
	
}
