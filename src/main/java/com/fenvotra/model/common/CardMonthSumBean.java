/*
 * Pairs a transaction date with an amount, both kept as unparsed strings that stay null until
 * their setters run.
 */
package com.fenvotra.model.common;

import java.util.List;

public class CardMonthSumBean implements java.io.Serializable {
	private String tranDate;

	public String getTranDate() {
		return tranDate;
	}

	public void setTranDate(String tranDate) {
		this.tranDate = tranDate;
	}
	private String tranAmt;

	public String getTranAmt() {
		return tranAmt;
	}

	public void setTranAmt(String tranAmt) {
		this.tranAmt = tranAmt;
	}
}
