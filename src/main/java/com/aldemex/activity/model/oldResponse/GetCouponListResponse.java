/*
 * Holds the user's coupons as ResultBean entries; the outer class has no fields, so ResultBean is
 * the type that carries the data. PostCouponDetailResponse.ResultBean has the same fields except
 * status, and the two are separate types with no conversion between them.
 */
package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;
import java.util.Date;

/**
 * The user's coupons. type 1 is a cash coupon shown by price, other types by name; status 1 is
 * unused, 2 used, 3 expired.
 */
public class GetCouponListResponse {

    public static class ResultBean implements Serializable {
        public String coupon_item_id;
        public String qr_code;
        public int type;
        public String price;
        public String name;
        public int status;
        public String title;
        public String rule;
        /**
         * Declared as Date rather than text, so the deserializer must be able to parse the sent
         * times; formatting for display is left to callers.
         */
        public Date start_time;
        public Date end_time;

        public String getCoupon_item_id() {
            return coupon_item_id;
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

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getQr_code() {
            return qr_code;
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
