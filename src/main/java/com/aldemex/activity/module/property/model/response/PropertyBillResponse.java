/*
 * Holds an owner's bill query result: house and owner identifiers, charge totals, and a list of
 * monthly bills, each with its own list of pay items. Every amount is a String, so sums or
 * comparisons need parsing first. No field carries an annotation, so the field names double as the
 * JSON keys.
 */
package com.aldemex.activity.module.property.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 查询业主账单
 */
public class PropertyBillResponse {
    public String house_code;
    public String owner_cust_name;
    public String desc;
    public String his_charge;
    public String total_charge;
    public String total_balance;
    public List<BillListItem> bill_list;
    public String owner_cust_code;

    public static class BillPayItemListItem implements Serializable {
        public String bill_charge;
        public String pay_cust_id;
        public String acct_item_type_name;
        public String pay_cust_code;
        public String pay_cust_name;
        public String acct_item_type_id;
        public String bill_acct_item_id;
        public String status_desc;
        public String latefee;
        public String status_cd;
        public String billing_cycle_id;
        public String unpaid_charge;
        public String pay_cust_type;
        public String pay_cust_status;
        public String serv_code;
        public String should_pay_amount;
    }

    public static class BillListItem implements Serializable{
        public String order_id;
        public String bill_charge;
        public String unpaid_amount;
        public String billing_cycle_id;
        public String should_pay_amount;
        public String latefee;
        public List<BillPayItemListItem> bill_pay_item_list;

        /**
         * The clone is shallow; bill_pay_item_list is shared with the original. The fallback
         * branch copies the scalar fields and shares the list as well.
         */
        @Override
        public BillListItem clone() {
            // BillListItem does not implement Cloneable, so super.clone() throws
            // CloneNotSupportedException and the catch branch is the path that builds the copy.
            try {
                return (BillListItem) super.clone();
            } catch (CloneNotSupportedException e) {
                BillListItem item =  new BillListItem();
                item.latefee = latefee;
                item.order_id = order_id;
                item.bill_charge = bill_charge;
                item.billing_cycle_id = billing_cycle_id;
                item.should_pay_amount = should_pay_amount;
                item.unpaid_amount = unpaid_amount;
                // Both objects then hold the same list, so adding or removing a pay item through
                // one shows up in the other.
                item.bill_pay_item_list = bill_pay_item_list;
                return item;
            }
        }
    }
}
