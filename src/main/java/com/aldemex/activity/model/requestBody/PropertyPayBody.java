/*
 * Serializable request body for paying property bills, with amounts at three levels: the whole
 * payment, each bill, and each account item. Each PayBillListItem names a billing cycle and an
 * order and holds the BillPayItemListBean entries it settles.
 */
package com.aldemex.activity.model.requestBody;

import java.io.Serializable;
import java.util.List;

public class PropertyPayBody implements Serializable {

    public String card_sign_id;
    public String cust_code;
    public String order_desc;
    public String parking_code;
    public int pay_amount;
    public List<PayBillListItem> pay_bill_list;
    public String pay_type;
    public String project_code;

    /**
     * The nested types implement Serializable too, because serializing the outer body also
     * serializes every element of its lists.
     */
    public static class PayBillListItem implements Serializable {
        /**
         * 账单所含账目
         */
        public List<BillPayItemListBean> bill_pay_item_list;
        public int billing_cycle_id;
        public long order_id;
        public long pay_amount;
    }

    public static class BillPayItemListBean implements Serializable {
        public long acct_item_type_id;
        public String acct_item_type_name;
        public long bill_acct_item_id;
        public long bill_charge;
        public long latefee;
        public long unpaid_charge;
    }

}
