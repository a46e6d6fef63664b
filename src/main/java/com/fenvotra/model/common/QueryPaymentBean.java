/*
 * Carries housePk with a page index and page size, which are set only through the three-argument
 * constructor. Nothing checks the page values for range.
 */
package com.fenvotra.model.common;

import java.util.List;

public class QueryPaymentBean implements java.io.Serializable {
	private String housePk;
	private int currentPageIndex;
	private int pageSize;

	public QueryPaymentBean() {
	}

	public QueryPaymentBean(String housePk, int currentPageIndex, int pageSize) {
		this.housePk = housePk;
		this.currentPageIndex = currentPageIndex;
		this.pageSize = pageSize;
	}

}
