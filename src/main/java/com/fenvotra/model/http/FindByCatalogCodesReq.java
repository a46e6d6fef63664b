/*
 * Builds a request with head function id "findByCatalogCodes" and a parameter wrapping the array
 * of catalog codes given to the constructor.
 */
package com.fenvotra.model.http;

public class FindByCatalogCodesReq extends BaseReqModel {

	private Parameter parameter;

	public FindByCatalogCodesReq(String[] catalogCode) {
		super();
		this.head = new HeadReq();
		this.head.setFunctionid("findByCatalogCodes");
		parameter = new Parameter(catalogCode);
	}

	public Parameter getParameter() {
		return parameter;
	}

	public void setParameter(Parameter parameter) {
		this.parameter = parameter;
	}

	class Parameter {

		private String[] catalogCode;

		public Parameter(String[] catalogCode) {
			super();
			// Stores the array reference itself, so later writes to the caller's array show up in
			// this parameter.
			this.catalogCode = catalogCode;
		}

		public String[] getCatalogCode() {
			return catalogCode;
		}

		public void setCatalogCode(String[] catalogCode) {
			this.catalogCode = catalogCode;
		}
	}
}
