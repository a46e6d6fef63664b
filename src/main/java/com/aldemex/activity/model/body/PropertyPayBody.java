/*
 * Serializable property-bill payment data: project and customer codes, pay type, card sign id, a
 * description and an int total, plus a list of bills, each holding its own list of fee items. The
 * top-level pay_amount is an int, while every amount inside the bills and items is a long.
 */
package com.aldemex.activity.model.body;

import java.io.Serializable;
import java.util.List;

public class PropertyPayBody implements Serializable {
    public String project_code;
    public String cust_code;
    public String pay_type; // ali/wx
    public String order_desc;
    public String card_sign_id;// ali: ALIPAY
    public int pay_amount;//单位 分

    /**
     * One entry of pay_bill_list; its own pay_amount is a long, unlike the int total of the
     * enclosing body.
     */
    public static class PayBillListItem implements Serializable {
        /**
         * 账单周期
         */
        public int billing_cycle_id;
        /**
         * 费项合计
         */
        public long pay_amount;
        /**
         * 账单id
         */
        public long order_id;
        /**
         * Fee items that belong to this bill, each with its own unpaid, late-fee and bill charge
         * values.
         */
        public List<BillPayItemListBean> bill_pay_item_list;
    }

    /**
     * 缴费费项
     */
    public static class BillPayItemListBean implements Serializable {
        /**
         * 费项类型名称
         */
        public String acct_item_type_name;
        /**
         * 费项类型Id
         */
        public long acct_item_type_id;
        /**
         * 账单费项Id
         */
        public long bill_acct_item_id;
        /**
         * 待缴金额
         */
        public long unpaid_charge;
        public long latefee;
        public long bill_charge;
    }

    public List<PayBillListItem> pay_bill_list;
}
