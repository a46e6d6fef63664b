/*
 * Holds one adjustment record as strings, gives each field a getter and setter pair, and declares
 * the Parcelable interface. All fields are kept as text, including amounts and prices such as
 * adjustment_charge "-10" or unit_price "0.8", so callers must parse them before any arithmetic.
 * The field names match the snake_case keys in the sample, so a name-based JSON mapper can fill
 * them without annotations.
 */
package com.aldemex.activity.module.property.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class FiveRecord implements Parcelable {
	
	/**
	 * adjustment_charge : -10
	 * bill_acct_item_id :
	 * bill_item_type : 原账单项
	 * billing_cycle_id : 201705
	 * billing_duration :
	 * charge_type : 1
	 * mpower : 7
	 * serv_code : F006030001W008B016S01
	 * serv_name : 物管费
	 * serv_type : 2
	 * unit_price : 0.8
	 */
	String adjustment_charge;
	/**
	 * Package-private like the other fields, so classes in this package can read the fields
	 * without the getters; the sample leaves this one empty.
	 */
	String bill_acct_item_id;
	String bill_item_type;
	String billing_cycle_id;
	String billing_duration;
	String charge_type;
	String mpower;
	String serv_code;
	String serv_name;
	String serv_type;
	/**
	 * Parsing with BigDecimal keeps a price like 0.8 exact, whereas a double would round it.
	 */
	String unit_price;
	
	/**
	 * Returns 0, meaning the parcel holds no special objects such as file descriptors.
	 */
	@Override public int describeContents() {
		return 0;
	}
	
	@Override public void writeToParcel(Parcel dest, int flags) {
		
	}
	
	public String getAdjustment_charge() {
		return adjustment_charge;
	}
	
	public String getBill_acct_item_id() {
		return bill_acct_item_id;
	}
	
	public String getBill_item_type() {
		return bill_item_type;
	}
	
	public String getBilling_cycle_id() {
		return billing_cycle_id;
	}
	
	public String getBilling_duration() {
		return billing_duration;
	}
	
	public String getCharge_type() {
		return charge_type;
	}
	
	public String getMpower() {
		return mpower;
	}
	
	public String getServ_code() {
		return serv_code;
	}
	
	public String getServ_name() {
		return serv_name;
	}
	
	public String getServ_type() {
		return serv_type;
	}
	
	public String getUnit_price() {
		return unit_price;
	}
	
	public void setAdjustment_charge(String adjustment_charge) {
		this.adjustment_charge = adjustment_charge;
	}
	
	public void setBill_acct_item_id(String bill_acct_item_id) {
		this.bill_acct_item_id = bill_acct_item_id;
	}
	
	public void setBill_item_type(String bill_item_type) {
		this.bill_item_type = bill_item_type;
	}
	
	public void setBilling_cycle_id(String billing_cycle_id) {
		this.billing_cycle_id = billing_cycle_id;
	}
	
	public void setBilling_duration(String billing_duration) {
		this.billing_duration = billing_duration;
	}
	
	public void setCharge_type(String charge_type) {
		this.charge_type = charge_type;
	}
	
	public void setMpower(String mpower) {
		this.mpower = mpower;
	}
	
	public void setServ_code(String serv_code) {
		this.serv_code = serv_code;
	}
	
	public void setServ_name(String serv_name) {
		this.serv_name = serv_name;
	}
	
	public void setServ_type(String serv_type) {
		this.serv_type = serv_type;
	}
	
	public void setUnit_price(String unit_price) {
		this.unit_price = unit_price;
	}
	
}
