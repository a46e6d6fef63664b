/*
 * Gson-mapped coupon record whose transform method copies part of its data into the order
 * submission body's CouponData type, turning numbers into strings where that type expects them.
 */
package com.aldemex.activity.model.response;

import com.google.gson.annotations.SerializedName;
import com.aldemex.activity.module.property.model.response.PropertySubmitOrderBody;

import java.io.Serializable;

public class CouponData implements Serializable{

    @SerializedName("coupon_id")
    public String couponId;
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public int type;
    @SerializedName("discount")
    public int discount;
    @SerializedName("discount_type")
    public int discountType = 1;//1:定额,2:百分比
    @SerializedName("discount_in_cents")
    public int discountInCents;
    //减免金额最大值
    @SerializedName("max_discount_amount")
    public int maxDiscountAmount;
    @SerializedName("condition")
    public int condition;//优惠券使用条件订单金额
    @SerializedName("condition_in_cents")
    public int conditionInCents;
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("end_time")
    public long endTime;
    @SerializedName("remark")
    public String remark;
    @SerializedName("route")
    public String route;//点击优惠券跳转到指定页面
    //房号名称前缀
    @SerializedName("house_code")
    public String houseCode;
    //项目名称前缀
    @SerializedName("project_code")
    public String projectCode;

    @SerializedName("source")
    public int source;//来源

    @SerializedName("source_name")
    public String sourceName; //来源名称

    /**
     * Builds a new submit-body coupon on each call. type, source and endTime go through
     * String.valueOf, so a type of 2 becomes "2". couponId becomes discountCode, and
     * discountInCents, not discount, becomes discountAmount. The project code comes from the
     * argument rather than this coupon's projectCode field. condition, maxDiscountAmount and
     * houseCode are not carried over.
     */
    public PropertySubmitOrderBody.CouponData transform(String mProjectCode) {
        PropertySubmitOrderBody.CouponData couponData = new PropertySubmitOrderBody.CouponData();
        couponData.couponType = String.valueOf(type);
        couponData.projectCode = mProjectCode;
        couponData.source = String.valueOf(source);
        couponData.discountCode = couponId;
        couponData.discountAmount = discountInCents;
        couponData.remark = remark;
        couponData.expireAt = String.valueOf(endTime);
        return couponData;
    }


}
