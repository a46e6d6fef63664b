/*
 * Builds a request with head function id "findResource" and a parameter holding the parent
 * resource code passed to the constructor.
 */
package com.fenvotra.model.http;

public class FindResourceReq extends BaseReqModel {

	private FindResourceParameter parameter;

	public FindResourceReq(String resourceParentCode) {
		super();
		// Assigns a new HeadReq to the inherited head field after super() has run, so the head
		// carries this class's function id and nothing left over from the base constructor.
		head = new HeadReq();
		head.setFunctionid("findResource");

		parameter = new FindResourceParameter(resourceParentCode);
	}

	public FindResourceParameter getParameter() {
		return parameter;
	}

	public void setParameter(FindResourceParameter parameter) {
		this.parameter = parameter;
	}

	class FindResourceParameter {
		String resourceParentCode;

		public FindResourceParameter(String resourceParentCode) {
			super();
			this.resourceParentCode = resourceParentCode;	
		}

		public String getResourceParentCode() {
			return resourceParentCode;
		}

		public void setResourceParentCode(String resourceParentCode) {
			this.resourceParentCode = resourceParentCode;
		}
	}
}
