/*
 * Groups the data types behind prepaid balance screens: a paged list of prepayment bills and a
 * prepayment account. No field carries @SerializedName, so each field name is itself the JSON key,
 * and renaming a field changes the key it maps to.
 */
package com.aldemex.activity.module.property.model.response;

import java.io.Serializable;
import java.util.List;

public class PrestoreResponse {

	public static class PaginationBean{
		public int total_count;
		public int per_page;
		public int page;
	}

	public static class PrepaymentBillsBean {
		public String trade_desc;
		public String pay_method;
		public int trade_status;
		public String trade_serial_no;
		public long created;
		public int trade_amount;
		public long updated;
	}
	public static class PrestoreRecordData {
		/**
		 * pagination : {"total_count":1,"per_page":10,"page":1}
		 * prepayment_bills : [{"trade_desc":"小蜜邦-前置充值","pay_method":"1","trade_status":1000,"trade_serial_no":"1608169b4838a200C","created":1488855023,"trade_amount":500,"updated":1488855023}]
		 */

		public PaginationBean pagination;
		public List<PrepaymentBillsBean> prepayment_bills;
	}

	/**
	 * Implements Serializable and holds only a long and strings, so Java serialization can write
	 * it as is.
	 */
	public static class PrepayAccount implements Serializable {
		public long amount;
		public String project_code;
		public String project_name;
		public String house_code;
		public String house_name;
	}
	public static class PrepayAccountData{
		public PrepayAccount prepayment_account;
	}
}
