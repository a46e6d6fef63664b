/*
 * Wraps order_result, which Gson reads into PrepayData holding the main order number and the
 * amount.
 */
package com.aldemex.activity.module.property.model.response;

import com.google.gson.annotations.SerializedName;

public class PrepayResponse {

	/**
	 * order_result : {"main_order_no":"MAS01017063050000148","pay_amount":100.0}
	 */

	@SerializedName("order_result")
	public PrepayData orderResult;

	public static class PrepayData {
		/**
		 * main_order_no : MAS01017063050000148
		 * pay_amount : 100.0
		 */

		@SerializedName("main_order_no")
		public String mainOrderNo;
		/**
		 * An int, so a sample value such as 100.0 is read only because it has no fraction.
		 */
		@SerializedName("pay_amount")
		public int payAmount;
	}

}
