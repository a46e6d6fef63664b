package com.aldemex.activity.act.shoppingMall.coupon;

/**
 * Empty marker interface with no methods, so it imposes no contract on implementers.
 */
public interface CouponCallback {
}
