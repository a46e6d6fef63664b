/*
 * Coupon extraction response: result holds one coupon's tips, item id, title, price, QR code
 * string, rule, and start and end times, each with a getter and setter and no checks.
 */
package com.aldemex.activity.model.oldResponse;

import com.aldemex.activity.http.response.BaseResponse;

import java.io.Serializable;

public class PostExtractCouponResponse extends BaseResponse implements Serializable {

    private CouponResult result;

    /**
     * Replaces the result; null is accepted, and getResult then returns null.
     */
    public void setResult(CouponResult result) {
        this.result = result;
    }

    public CouponResult getResult() {
        return result;
    }

    /**
     * Static nested class, so a CouponResult can be created on its own; price is an int, and the
     * two times are longs whose unit this code does not fix.
     */
    public static class CouponResult {

        private String tips;
        private String coupon_item_id;
        private String title;
        private int price;
        private String qr_code;
        private String rule;
        /**
         * end_time and start_time are stored as given; nothing checks that start_time comes before
         * end_time.
         */
        private long end_time;
        private long start_time;

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setCoupon_item_id(String coupon_item_id) {
            this.coupon_item_id = coupon_item_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public String getTips() {
            return tips;
        }

        public String getCoupon_item_id() {
            return coupon_item_id;
        }

        public String getTitle() {
            return title;
        }

        public int getPrice() {
            return price;
        }

        public String getQr_code() {
            return qr_code;
        }

        public String getRule() {
            return rule;
        }

        public long getEnd_time() {
            return end_time;
        }

        public long getStart_time() {
            return start_time;
        }
    }

}
