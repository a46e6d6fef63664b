/*
 * Response for a payment update whose data arrives as a plain String; the nested UpdatePaymentData
 * defines process_ret, process_status and water_num with getters and setters.
 */
package com.fenvotra.model.http;

public class UpdatePaymentRsp extends BaseRspModel {

	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
	
	/**
	 * Non-static inner class; an instance can only be created with an enclosing UpdatePaymentRsp.
	 */
	public class UpdatePaymentData {
     private String process_ret;
     private String process_status;
     private String  water_num;
     
     public String getProcess_status() {
		return process_status;
	}

	public void setProcess_status(String process_status) {
		this.process_status = process_status;
	}

	public String getProcess_ret() {
		return process_ret;
	}

	public void setProcess_ret(String process_ret) {
		this.process_ret = process_ret;
	}

	public String getWater_num() {
		return water_num;
	}

	public void setWater_num(String water_num) {
		this.water_num = water_num;
	}
	
}

}
