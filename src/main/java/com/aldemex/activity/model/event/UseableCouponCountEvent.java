/*
 * A BaseEvent carrying a coupon count in a public field; the no-argument constructor leaves it at
 * 0.
 */
package com.aldemex.activity.model.event;

public class UseableCouponCountEvent extends BaseEvent {
    public int useableCouponCount;//可用优惠券数量

    public UseableCouponCountEvent() {
    }

    public UseableCouponCountEvent(int useableCouponCount) {
        this.useableCouponCount = useableCouponCount;
    }
}
