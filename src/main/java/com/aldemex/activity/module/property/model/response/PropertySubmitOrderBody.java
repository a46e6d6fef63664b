/*
 * Builds the request body for an online payment: project fields, a source code, a mobile number, a
 * list of PayInfo items, and optional points and coupon data under combinedwith. Gson writes each
 * field under its annotated key. Fields without an annotation, such as combinedwith, go out under
 * their own names.
 */
package com.aldemex.activity.module.property.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 在线支付参数
 */
public class PropertySubmitOrderBody {
    @SerializedName("project_code")
    public String projectCode;
    @SerializedName("project_name")
    public String projectName;
    /**
     * A Number, so the caller can put any numeric type here and Gson writes its value.
     */
    @SerializedName("source")
    public Number source; // 11-前置充值 12-一键缴费 13-编辑缴费
    @SerializedName("pay_list")
    public List<PayInfo> payList;
    @SerializedName("mobile")
    public String mobile;
    public CombinedData combinedwith;

    public static class VPointData {
        @SerializedName("request_point")
        public long requestPoint = -1;
    }

    public static class CouponData {
        @SerializedName("discount_amount")
        public int discountAmount;
        @SerializedName("expire_at")
        public String expireAt;
        @SerializedName("charge_account")
        public String chargeAccount;
        @SerializedName("coupon_type")
        public String couponType;
        @SerializedName("project_code")
        public String projectCode;
        @SerializedName("discount_code")
        public String discountCode;
        public String source;
        public String remark;
    }

    public static class CombinedData {
        public VPointData vpoint;
        public CouponData coupons;
    }

    public static class PayInfo {
        /**
         * order_id : 3034012017102718230000000401002
         * serv_code : F006010002W002B001S01
         * pay_amount_item : 10000
         * serv_name : 采暖费
         * pay_billing_cycle_id : 201710
         */

        @SerializedName("order_id")
        public Number orderId;
        @SerializedName("serv_code")
        public String servCode;
        @SerializedName("pay_amount_item")
        public Number payAmountItem;
        @SerializedName("serv_name")
        public String servName;
        @SerializedName("pay_billing_cycle_id")
        public String payBillingCycleId;
        @SerializedName("charge_type")
        public String chargeType;
        @SerializedName("serv_type")
        public String servType;
    }
}
