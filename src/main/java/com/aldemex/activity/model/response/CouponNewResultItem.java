/*
 * Standalone list row that holds a category name and an optional coupon, and tells a multi-type
 * list adapter which layout it needs; it mirrors CouponNewResponse.ResultItem but uses its own
 * constants.
 */
package com.aldemex.activity.model.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CouponNewResultItem implements MultiItemEntity{

    public final static int TYPE_CATEGORY = 0;
    public final static int TYPE_COUPON = 1;

    private String coupon_category;
    private CouponNew coupon;

    public CouponNewResultItem(String coupon_category, CouponNew coupon) {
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
        // A null coupon makes the row a category header (0); any coupon makes it a coupon row (1).
        return coupon!=null? TYPE_COUPON:TYPE_CATEGORY;
    }

    public void setCoupon(CouponNew coupon) {
        this.coupon = coupon;
    }

    public void setCoupon_category(String coupon_category) {
        this.coupon_category = coupon_category;
    }
}
