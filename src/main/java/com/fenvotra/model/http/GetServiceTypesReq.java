/*
 * Builds a request with head function id "getServiceTypes" whose parameter holds the one role code
 * given to the constructor.
 */
package com.fenvotra.model.http;

public class GetServiceTypesReq extends BaseReqModel {

	private GetServiceParameter parameter;

	public GetServiceTypesReq(String roleCode) {
		super();
		head = new HeadReq();
		head.setFunctionid("getServiceTypes");
		parameter = new GetServiceParameter(roleCode);
	}

	public GetServiceParameter getParameter() {
		return parameter;
	}

	public void setParameter(GetServiceParameter parameter) {
		this.parameter = parameter;
	}

	/**
	 * Inner non-static class, so each instance is tied to the GetServiceTypesReq that built it.
	 */
	class GetServiceParameter {
		String roleCode;

		public GetServiceParameter(String roleCode) {
			super();
			this.roleCode = roleCode;
		}

		public String getRoleCode() {
			return roleCode;
		}

		public void setRoleCode(String roleCode) {
			this.roleCode = roleCode;
		}
	}
}
