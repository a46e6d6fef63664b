/*
 * Response listing bill orders, each carrying amounts, service, account, billing cycle, receipt
 * and status fields. getTotalAmount adds the discount back onto the paid amount.
 */
package com.aldemex.activity.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillOrderResponse {

    /**
     * Gson reads the list from either order_list or order_dict, and writes it back as order_list.
     */
    @SerializedName(value = "order_list", alternate = "order_dict")
    public List<BillOrderData> orderList;

    public static class BillOrderData {

        @SerializedName("pay_amount")
        public int payAmount;
        @SerializedName("serv_name")
        public String servName;
        @SerializedName("subtotal")
        public int subtotal;
        @SerializedName("acct_balance_name")
        public String acctBalanceName;
        @SerializedName("project_code")
        public String projectCode;
        @SerializedName("discount_amount")
        public int discountAmount;
        @SerializedName("payer_mobile")
        public String payerMobile;
        @SerializedName("serv_code")
        public String servCode;
        @SerializedName("receipt_number")
        public String receiptNumber;
        @SerializedName("bill_type")
        public String billType;
        @SerializedName("acct_balance_id")
        public String acctBalanceId;
        /**
         * The billing cycle id is likewise accepted under pay_billing_cycle_id or bill_cycle_id.
         */
        @SerializedName(value = "pay_billing_cycle_id", alternate = "bill_cycle_id")
        public String payBillingCycleId;
        @SerializedName("main_order_no")
        public String mainOrderNo;
        @SerializedName("status")
        public int status;

        /**
         * Amount before discount; for example, payAmount 900 and discountAmount 100 give 1000.
         * subtotal plays no part.
         */
        public int getTotalAmount() {
            return payAmount + discountAmount;
        }
    }
}
