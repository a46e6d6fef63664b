/*
 * Builds a request with head function id "modifyUser" and a ModifyUsrParameter built from thirteen
 * user fields.
 */
package com.fenvotra.model.http;

public class ModifyUserReq extends BaseReqModel {

	private ModifyUsrParameter parameter;

	public ModifyUserReq(String userId, String mobile, String email,
			String oldPassword, String password, String imageUrl, String sex,
			String emgContact, String emgMobile, String nickName,
			String relation, String validateType, String ownerRole) {
		super();
		head = new HeadReq();
		head.setFunctionid("modifyUser");

		// Forwards all thirteen Strings in constructor order; since every one is a String, a
		// misordered argument still compiles and lands in the wrong field.
		parameter = new ModifyUsrParameter(userId, mobile, email, oldPassword,
				password, imageUrl, sex, emgContact, emgMobile, nickName,
				relation, validateType, ownerRole);
	}

	public ModifyUsrParameter getParameter() {
		return parameter;
	}

	public void setParameter(ModifyUsrParameter parameter) {
		this.parameter = parameter;
	}

}
