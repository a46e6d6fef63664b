/*
 * Serializable record of one bill line, keeping its id, name, late fee, total charge, paid amount
 * and status as strings.
 */
package com.fenvotra.model.http;

import java.io.Serializable;

public class PropertyBillListItem implements Serializable {

	/**
	 * The serialVersionUID is fixed, so changing the fields can stop earlier serialized instances
	 * from being read back.
	 */
	private static final long serialVersionUID = -149801238202397731L;
	
	private String expenseId;//账单id
	private String expenseName;//缴费名称
	/**
	 * Amounts are kept as text, so any arithmetic on them must parse them first.
	 */
	private String lateFee;//总滞纳金
	private String expenses;//总租金
	private String paid;//已付金额
	private String status;//缴费状态 0 未缴，1已缴
	
	/**
	 * Sets every field except expenseId, which stays null until setExpenseId is called.
	 */
	public PropertyBillListItem(String expenseName, String lateFee,
			String expenses, String paid, String status) {
		super();
		this.expenseName = expenseName;
		this.lateFee = lateFee;
		this.expenses = expenses;
		this.paid = paid;
		this.status = status;
	}
	
	public String getExpenseName() {
		return expenseName;
	}
	public void setExpenseName(String expenseName) {
		this.expenseName = expenseName;
	}
	public String getLateFee() {
		return lateFee;
	}
	public void setLateFee(String lateFee) {
		this.lateFee = lateFee;
	}
	public String getExpenses() {
		return expenses;
	}
	public void setExpenses(String expenses) {
		this.expenses = expenses;
	}
	public String getPaid() {
		return paid;
	}
	public void setPaid(String paid) {
		this.paid = paid;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	public String getExpenseId() {
		return expenseId;
	}

	public void setExpenseId(String expenseId) {
		this.expenseId = expenseId;
	}
	

}
