/*
 * Models a coupon-claim reply. Its ResultBean holds the coupon id, title, price, QR code, rule,
 * tips and start and end times, all private behind getters and setters. ResultBean is static, so
 * it can be built without an outer reply, and both classes print their contents through toString.
 */
package com.aldemex.activity.model.oldResponse;

public class PostCouponAchieveResponse extends Response {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * ResultBean overrides toString, so this prints all the coupon fields inside the wrapper text,
     * or "null" when result is unset.
     */
    @Override
    public String toString() {
        return "PostCouponAchieveResponse{" +
                "Result=" + result +
                '}';
    }


    public static class ResultBean {
        /**
         * Prints the prefix "Tag{" and then each field. Strings appear inside single quotes and
         * numbers bare, so a bean with title "A" and price 5 shows ", title='A', price=5".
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

        private String tips;
        private String coupon_item_id;
        private String title;
        /**
         * An int, while the text fields are strings. A missing key leaves it 0.
         */
        private int price;
        private String qr_code;
        private String rule;
        /**
         * end_time and start_time are longs used as given. Nothing here checks that start comes
         * before end, and a missing key leaves either one at 0.
         */
        private long end_time;
        private long start_time;

        public String getCoupon_item_id() {
            return coupon_item_id;
        }

        public long getEnd_time() {
            return end_time;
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

        public long getStart_time() {
            return start_time;
        }

        public String getTips() {
            return tips;
        }

        public String getTitle() {
            return title;
        }

        public void setCoupon_item_id(String coupon_item_id) {
            this.coupon_item_id = coupon_item_id;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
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

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
