/*
 * Carries the result of an online payment: a list of per-order payment records and a list of order
 * numbers. Each OrderPayInfo accepts either of two JSON keys for its order number, its amount and
 * its service name. It derives the discount as the gap between the listed amount and what the user
 * paid.
 */
package com.aldemex.activity.module.property.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 在线支付返回结果
 */
public class PropertyOrderResponse implements Serializable {
    /**
     * status : 1
     * coupon_amt : 0
     * payer_mobile : 13800000000
     * main_order_no : MAC00021829080000010
     * pay_amount : 100.0
     * user_pay_amt : 100.0
     * vpoint_amt : 0
     * acct_balance_id : 180713621
     * trans_amt : 100.0
     * biz_type : PY
     * acct_balance_name : 180713621
     * created_at : 20180821192506
     */

    @SerializedName("order_list")
    public List<OrderPayInfo> orderList;
    @SerializedName("order_no_list")
    public List<String> orderNoList;


    /**
     * Prints only orderList and leaves orderNoList out.
     */
    @Override
    public String toString() {
        return "PropertyUserPayResult{" +
                "orderList=" + orderList +
                '}';
    }

    public static class OrderPayInfo implements Serializable {
        @SerializedName("status")
        public int status;
        @SerializedName("coupon_amt")
        public int couponAmount;
        @SerializedName("payer_mobile")
        public String payerMobile;
        /**
         * On reading, Gson takes main_order_no or order_id; on writing, it uses main_order_no
         * only.
         */
        @SerializedName(value = "main_order_no", alternate = {"order_id"})
        public String mainOrderNo;
        /**
         * Filled from pay_amount or trans_amt. It is an int, so a sample amount such as 100.0 is
         * read only because it has no fraction.
         */
        @SerializedName(value = "pay_amount", alternate = {"trans_amt"})
        public int payAmount;
        @SerializedName(value = "user_pay_amt")
        public int userPayAmount;
        @SerializedName("vpoint_amt")
        public int vpointAmount;
        @SerializedName("acct_balance_id")
        public String acctBalanceId;
        @SerializedName("biz_type")
        public String bizType;
        @SerializedName("acct_balance_name")
        public String acctBalanceName;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("pay_billing_cycle_id")
        public String payBillingCycleId;
        @SerializedName("bill_type")
        public String billType;
        @SerializedName("project_code")
        public String projectCode;
        @SerializedName("receipt_number")
        public String receiptNumber;
        @SerializedName("serv_code")
        public String servCode;
        /**
         * Filled from serv_name or prd_name.
         */
        @SerializedName(value = "serv_name", alternate = {"prd_name"})
        public String servName;

        /**
         * Gives the discount as payAmount minus userPayAmount. For example, an amount of 100 with
         * a user payment of 80 gives 20, and a user payment above the amount gives a negative
         * value.
         */
        public int getDiscountAmount(){
            return payAmount - userPayAmount;
        }

        /**
         * Omits couponAmount, userPayAmount and vpointAmount, so log lines do not show the parts
         * of the discount.
         */
        @Override
        public String toString() {
            return "OrderPayInfo{" +
                    "acctBalanceId='" + acctBalanceId + '\'' +
                    ", acctBalanceName='" + acctBalanceName + '\'' +
                    ", mainOrderNo='" + mainOrderNo + '\'' +
                    ", payAmount=" + payAmount +
                    ", payBillingCycleId='" + payBillingCycleId + '\'' +
                    ", billType='" + billType + '\'' +
                    ", projectCode='" + projectCode + '\'' +
                    ", receiptNumber='" + receiptNumber + '\'' +
                    ", servCode='" + servCode + '\'' +
                    ", servName='" + servName + '\'' +
                    ", status=" + status +
                    ", createdAt='" + createdAt + '\'' +
                    ", payerMobile='" + payerMobile + '\'' +
                    '}';
        }
    }


}
