/*
 * Holds one coupon as a ResultBean with the same fields as a GetCouponListResponse entry except
 * status, so this answer carries no used or expired state. The outer class has no fields of its
 * own.
 */
package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;
import java.util.Date;

/**
 * One coupon fetched by its coupon_item_id; same fields as a coupon list entry.
 */
public class PostCouponDetailResponse {

    public static class ResultBean implements Serializable {
        public String coupon_item_id;
        public String qr_code;
        public int type;
        public String price;
        public String name;
        public String title;
        public String rule;
        /**
         * Dates arrive as Date objects, so the deserializer must parse the sent times; display
         * formatting is left to callers.
         */
        public Date start_time;
        public Date end_time;

        public String getCoupon_item_id() {
            return coupon_item_id;
        }

        public String getQr_code() {
            return qr_code;
        }

        public int getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getRule() {
            return rule;
        }

        public Date getStart_time() {
            return start_time;
        }

        public Date getEnd_time() {
            return end_time;
        }
    }
}
