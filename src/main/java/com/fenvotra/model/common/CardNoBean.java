/*
 * Pairs a card number with its balance; both are plain strings, null until set, with no format
 * checks or parsing.
 */
package com.fenvotra.model.common;

import java.util.List;

public class CardNoBean implements java.io.Serializable {
	private String cardNo;

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	private String balance;

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}
}
