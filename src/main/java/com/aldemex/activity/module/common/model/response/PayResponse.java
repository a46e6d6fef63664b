/*
 * Serializable payment reply parsed by Gson, carrying price, method, third-party pay URL and
 * parameters, order and receipt numbers, amounts, and a caller-set type. Because it is
 * Serializable it can ride in an Intent extra, which is how CommonPaySuccessActivity reads it
 * through getSerializableExtra.
 */
package com.aldemex.activity.module.common.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayResponse implements Serializable {
    private String payMethod;   //支付方式
    private String price;   //交易金额
    @SerializedName("3rd_pay_url")
    private String thirdPayUrl; //第三方支付请求路径
    private Extra extra;
    private String water_num;   //水单号

    @SerializedName(value = "main_order_no", alternate = "order_id")
    public String mainOrderNo;

    public int discountAmount;
    public int user_pay_amount; //实际支付金额
    public String payDesc;

    /**
     * Gson accepts pay_info or any of the listed alternate keys; if several appear in one reply,
     * the last one parsed wins.
     */
    @SerializedName(value = "pay_info", alternate = {"token_id", "trdpay_info", "extfld1", "token"})
    private String payInfo;
    /**
     * Stays -1 unless setType is called or the JSON carries an mType key, because the field
     * initializer runs in the implicit no-arg constructor.
     */
    private int mType = -1;

    public String getPayInfo() {
        return payInfo;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getThirdPayUrl() {
        return thirdPayUrl;
    }

    public void setThirdPayUrl(String thirdPayUrl) {
        this.thirdPayUrl = thirdPayUrl;
    }

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public int getType() {
        return mType;
    }

    public String getWater_num() {
        return water_num;
    }

    public void setWater_num(String water_num) {
        this.water_num = water_num;
    }

    public static class Extra implements Serializable {
        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * package is a Java keyword, so the JSON key is mapped onto packageValue.
         */
        @SerializedName("package")
        public String packageValue;
        public String noncestr;
        public String timestamp;
        public String sign;
        public String url;
        public String data;
    }

}
