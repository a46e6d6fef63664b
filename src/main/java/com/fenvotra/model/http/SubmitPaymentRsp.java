/*
 * Models the payment submission response, whose data field is a plain String rather than an
 * object.
 */
package com.fenvotra.model.http;

import java.util.List;

public class SubmitPaymentRsp extends BaseRspModel implements java.io.Serializable {
	/**
	 * Nothing in this class fills a SubmitPayment; because data is a String, a SubmitPayment
	 * exists only if other code builds or parses one.
	 */
	public static class SubmitPayment implements java.io.Serializable {
		private String process_status;

		public String getProcess_status() {
			return process_status;
		}

		public void setProcess_status(String process_status) {
			this.process_status = process_status;
		}
		private String trdpay_info;

		public String getTrdpay_info() {
			return trdpay_info;
		}

		public void setTrdpay_info(String trdpay_info) {
			this.trdpay_info = trdpay_info;
		}
		private String process_ret;

		public String getProcess_ret() {
			return process_ret;
		}

		public void setProcess_ret(String process_ret) {
			this.process_ret = process_ret;
		}
	}
	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
