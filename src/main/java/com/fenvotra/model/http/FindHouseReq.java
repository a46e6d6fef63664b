/*
 * Builds a request whose head names the function "house" and whose parameter holds the building
 * code given to the constructor.
 */
package com.fenvotra.model.http;

public class FindHouseReq extends BaseReqModel {

	private FindHouseParameter parameter;

	public FindHouseReq(String buildingCode) {
		super();
		this.head = new HeadReq();
		this.head.setFunctionid("house");
		parameter = new FindHouseParameter(buildingCode);
	}

	public FindHouseParameter getParameter() {
		return parameter;
	}

	public void setParameter(FindHouseParameter parameter) {
		this.parameter = parameter;
	}

	/**
	 * Non-static inner class, so creating one needs an enclosing FindHouseReq instance.
	 */
	class FindHouseParameter{
		String buildingCode;

		public FindHouseParameter(String buildingCode) {
			super();
			this.buildingCode = buildingCode;
		}

		public String getBuildingCode() {
			return buildingCode;
		}

		public void setBuildingCode(String buildingCode) {
			this.buildingCode = buildingCode;
		}
	}
}
