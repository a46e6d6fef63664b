/*
 * Models a coupon response grouped by category: result holds ResultBean entries, each a category
 * name with its coupon list, while ResultItem is a single row for a multi-type list adapter. A
 * ResultItem that holds a coupon is a coupon row. One whose coupon is null is a category header,
 * so a header row is one built with a null coupon.
 */
package com.aldemex.activity.model.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 新优惠券
 */
public class CouponNewResponse {

    /**
     * Row type constants for ResultItem; CouponNewResultItem declares its own copies with the same
     * values.
     */
    public final static int TYPE_CATEGORY = 0;
    public final static int TYPE_COUPON = 1;

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }


    public static class ResultBean {

        private String coupon_category;
        private List<CouponNew> coupon_list;

        public String getCoupon_category() {
            return coupon_category;
        }

        public List<CouponNew> getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_category(String coupon_category) {
            this.coupon_category = coupon_category;
        }

        public void setCoupon_list(List<CouponNew> coupon_list) {
            this.coupon_list = coupon_list;
        }
    }

    public static class ResultItem implements MultiItemEntity {

        private String coupon_category;
        private CouponNew coupon;

        public ResultItem(String coupon_category, CouponNew coupon) {
            this.coupon_category = coupon_category;
            this.coupon = coupon;
        }

        public CouponNew getCoupon() {
            return coupon;
        }

        public String getCoupon_category() {
            return coupon_category;
        }

        @Override
        public int getItemType() {
            // The type depends only on coupon: a row with just a category string still yields
            // TYPE_CATEGORY, and calling setCoupon later with a non-null coupon turns the row into
            // TYPE_COUPON.
            return coupon != null ? TYPE_COUPON : TYPE_CATEGORY;
        }

        public void setCoupon(CouponNew coupon) {
            this.coupon = coupon;
        }

        public void setCoupon_category(String coupon_category) {
            this.coupon_category = coupon_category;
        }
    }
}
