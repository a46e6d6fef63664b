/*
 * Records one card transaction as three strings, tranAdd, tranTime and tranAmt, each with a getter
 * and setter. Nothing is parsed or checked, so amounts and times stay text.
 */
package com.fenvotra.model.common;

import java.util.List;

public class CardTransactionsBean implements java.io.Serializable {
	private String tranAdd;

	public String getTranAdd() {
		return tranAdd;
	}

	public void setTranAdd(String tranAdd) {
		this.tranAdd = tranAdd;
	}
	private String tranTime;

	public String getTranTime() {
		return tranTime;
	}

	public void setTranTime(String tranTime) {
		this.tranTime = tranTime;
	}
	private String tranAmt;

	public String getTranAmt() {
		return tranAmt;
	}

	public void setTranAmt(String tranAmt) {
		this.tranAmt = tranAmt;
	}
}
