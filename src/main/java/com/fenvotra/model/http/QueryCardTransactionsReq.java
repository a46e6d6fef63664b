/*
 * Builds the request for the "queryCardTransactions" function from a card number plus a year,
 * month, page and page size.
 */
package com.fenvotra.model.http;

import java.util.List;

public class QueryCardTransactionsReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * The four ints are stored without range checks, so a month of 13 or a page of 0 goes out
	 * unchanged.
	 */
	public QueryCardTransactionsReq(String cardNo, int year, int month, int page, int pageSize) {
		head = new HeadReq();
		head.setFunctionid("queryCardTransactions");
		parameter = new Parameter();
		parameter.cardNo = cardNo;
		parameter.year = year;
		parameter.month = month;
		parameter.page = page;
		parameter.pageSize = pageSize;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String cardNo;
		int year;
		int month;
		int page;
		int pageSize;
	}

}
