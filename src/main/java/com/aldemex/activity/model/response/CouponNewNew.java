package com.aldemex.activity.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券
 */
public class CouponNewNew implements Serializable {

    /**
     * couponCategory : string
     * data : [{"couponCode":"string","couponType":0,"desc":"string","denomination":0,"logoUrl":"string","minLimit":0,"minLimitDesc":"string","name":"string","shopName":"string","startValidPeriod":"string","endValidPeriod":"string","endValidPeriodTime":0,"status":0,"usedUrl":"string","validPeriod":"string"}]
     */

    public String couponCategory;
    public List<DataBean> data;

    /**
     * One coupon entry under a category. Money and limit fields are doubles, and the optional
     * expiry timestamp is a boxed Long that stays null when absent.
     */
    public static class DataBean implements Serializable {
        /**
         * couponCode : string
         * couponType : 0
         * desc : string
         * denomination : 0
         * logoUrl : string
         * minLimit : 0
         * minLimitDesc : string
         * name : string
         * shopName : string
         * startValidPeriod : string
         * endValidPeriod : string
         * endValidPeriodTime : 0
         * status : 0
         * usedUrl : string
         * validPeriod : string
         */

        public String couponCode;
        public int couponType;
        public String desc;
        public double denomination;
        public String logoUrl;
        public double minLimit;
        public String minLimitDesc;
        public String name;
        public String shopName;
        public String startValidPeriod;
        public String endValidPeriod;
        /**
         * Boxed, so unboxing it without a null check throws when the server omits the field.
         */
        public Long endValidPeriodTime;
        public int status;
        public String usedUrl;
        public String validPeriod;
    }
}
