/*
 * Request for the "supplementUser" function: the constructor sets the inherited head's function id
 * and wraps the given user id and name in a Parameter.
 */
package com.fenvotra.model.http;

public class SupplementUserReq extends BaseReqModel {
	
	private Parameter parameter;
	
	public SupplementUserReq(String userId, String userName){
		head = new BaseReqModel.HeadReq();
		head.setFunctionid("supplementUser");
		parameter = new Parameter(userId, userName);
	}

	public Parameter getParameter() {
		return parameter;
	}

	public void setParameter(Parameter parameter) {
		this.parameter = parameter;
	}

}
