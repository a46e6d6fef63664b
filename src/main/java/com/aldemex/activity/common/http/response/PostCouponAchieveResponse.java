/*
 * Response that adds a single ResultBean payload to the shared Response base, describing an
 * acquired coupon with its text fields, price, QR code string and validity window. ResultBean is a
 * plain bean with one setter and one getter per private field. The outer toString concatenates the
 * bean's own toString, so one call prints the whole payload.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.Response;

public class PostCouponAchieveResponse extends Response {

    /**
     * Stays null until setResult is called, and getResult and toString then return or print null.
     */
    private ResultBean result;

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public ResultBean getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "PostCouponAchieveResponse{" +
                "Result=" + result +
                '}';
    }

    /**
     * Static nested, so it can be created without an enclosing PostCouponAchieveResponse instance.
     */
    public static class ResultBean {

        private String tips;
        private String coupon_item_id;
        private String title;
        private int price;
        private String qr_code;
        private String rule;

        /**
         * Stored as raw longs with no check that start precedes end; both stay 0 when their
         * setters are never called.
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

        /**
         * Strings are wrapped in single quotes and numbers printed bare, so a null title shows as
         * title='null' while an unset price shows as price=0.
         */
        @Override
        public String toString() {
            return "Tag{" +
                    "tips='" + tips + '\'' +
                    ", coupon_item_id='" + coupon_item_id + '\'' +
                    ", title='" + title + '\'' +
                    ", price=" + price +
                    ", qr_code='" + qr_code + '\'' +
                    ", rule='" + rule + '\'' +
                    ", end_time=" + end_time +
                    ", start_time=" + start_time +
                    '}';
        }

    }
}
