/*
 * Builds a request whose head names the function "building" and whose parameter holds the one
 * project code passed to the constructor.
 */
package com.fenvotra.model.http;

public class FindBuildingReq extends BaseReqModel {

	private FindBuildingParameter parameter;

	public FindBuildingReq(String projectCode) {
		super();
		this.head = new HeadReq();
		this.head.setFunctionid("building");
		setParameter(new FindBuildingParameter(projectCode));
	}

	public FindBuildingParameter getParameter() {
		return parameter;
	}

	public void setParameter(FindBuildingParameter parameter) {
		this.parameter = parameter;
	}

	/**
	 * Inner and non-static, so it can only be created through an enclosing FindBuildingReq.
	 */
	class FindBuildingParameter{
		String projectCode;

		public FindBuildingParameter(String projectCode) {
			super();
			this.projectCode = projectCode;
		}

		public String getProjectCode() {
			return projectCode;
		}

		public void setProjectCode(String projectCode) {
			this.projectCode = projectCode;
		}
	}
}
