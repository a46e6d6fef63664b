/*
 * Holds one bill item as Gson reads it from JSON, and each field is bound to its snake_case key by
 * @SerializedName. Money fields are plain ints, so a JSON amount with a fraction cannot be read
 * into them. PropertyData and PropertyMonthData sum billCharge, mayAmount and unpaidAmount across
 * lists of these items. PropertyData also parses billingCycleId with the pattern yyyyMM, so that
 * field must arrive as a year and month in that form.
 */
package com.aldemex.activity.module.property.model.response;

import com.google.gson.annotations.SerializedName;

public class BillData {
	@SerializedName("bill_charge") public int billCharge;//账单金额
	@SerializedName("unpaid_amount") public int unpaidAmount;//欠费金额
	@SerializedName("may_amount") public int mayAmount;//应缴金额
	@SerializedName("total_charge") public int totalCharge;//未关联欠费金额
	@SerializedName("unpaid_charge") public int unpaidCharge;//未关联欠费金额
	@SerializedName("paid_amount") public int paidAmount;//已缴金额
	@SerializedName("charge")public int charge;//总缴费额度-供水独有
	@SerializedName("billing_cycle_id") public String billingCycleId;//账期
	@SerializedName("billing_cycle_id_min") public String billingCycleIdMin;
	@SerializedName("billing_cycle_id_max") public String billingCycleIdMax;
	/**
	 * Read as an int here, whereas BillOrderBody.OrderData carries order_id as a long.
	 */
	@SerializedName("order_id") public int orderId;//订单id
	@SerializedName("offer_name")public String offerName;//套餐名称，物业水费账单项独有
	@SerializedName("charge_type")public String chargeType;//费用类型，物业账单项独有
	@SerializedName("status_cd")public String statusCd;//状态，0-未缴费，1-已缴费
	
	@SerializedName("serv_code")public String servCode;
	@SerializedName("serv_type")public String servType;
	@SerializedName("serv_name") public String servName;
	@SerializedName("acct_type_code")public String acctTypeCode;//科目类型代码，1=物管费单科目账户类型，2=水费单科目账户类型，3=天然气费单科目账户类型，4=车位费单科目账户类型，5=创建临存账户
	@SerializedName("acct_type_name")public String acctTypeName;//科目类型名称，予以展示用名称
	/**
	 * Kept as an int, whereas PropertyBillResponse carries bill_acct_item_id as a String.
	 */
	@SerializedName("bill_acct_item_id") public int billAcctItemId;//账单项id
	@SerializedName("acct_item_type_id") public int acctItemTypeId;//账户类型id，每种账户类型有对应id，故此参数等价于acct_type_code
	@SerializedName("acct_item_type_name") public String acctItemTypeName;//账户类型名称
	@SerializedName("acct_item_type_code") public String acctItemTypeCode;//账户类型代码
	@SerializedName("pay_cust_status")public String payCustStatus;
	@SerializedName("pay_cust_id") public int payCustId;
	@SerializedName("pay_cust_name")public String payCustName;
	@SerializedName("pay_cust_type")public String payCustType;
}
