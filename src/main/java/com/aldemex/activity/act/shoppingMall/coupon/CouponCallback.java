package com.aldemex.activity.act.shoppingMall.coupon;

/**
 * Told by CouponModel.getCoupon when the claim succeeded but handed out no coupon.
 */
public interface CouponCallback {
    void onNoCoupon();
}
