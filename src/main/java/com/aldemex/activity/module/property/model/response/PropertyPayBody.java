/*
 * Request body for paying property bills: the payer, project and total amount at the top, then the
 * billed cycles being settled, each with the charge items it covers. Field names are the JSON keys
 * the server expects, so renaming a field changes the key that is sent.
 */
package com.aldemex.activity.module.property.model.response;

import java.io.Serializable;
import java.util.List;

public class PropertyPayBody implements Serializable {
    public String project_code;//项目编号
    public String pay_type;
    public int pay_amount;//实缴金额
    public String cust_code;
    public String order_desc;//订单描述
    public List<PayBillListItem> pay_bill_list;
    public String parking_code;
    public String card_sign_id;

    /**
     * One billed cycle inside pay_bill_list, with its own order id, amount and charge items.
     */
    public static class PayBillListItem implements Serializable {
        public int billing_cycle_id;
        public long order_id;
        public long pay_amount;
        public List<BillPayItemListBean> bill_pay_item_list;
    }

    public static class BillPayItemListBean implements Serializable {
        //bill_pay_item_list(账单收费项)
        public long bill_acct_item_id;  //收费项账单id
        public long unpaid_charge;  //本期待缴交费
        public long latefee;//本期违约金
        public long bill_charge;//本期应缴
        public long acct_item_type_id; //  收费项id
        public String acct_item_type_name; //    收费项名称
    }
}
