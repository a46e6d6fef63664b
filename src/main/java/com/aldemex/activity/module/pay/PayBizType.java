/*
 * Payment business types, each with an integer code resolved by PayUtil.findBizType.
 */
package com.aldemex.activity.module.pay;

public enum PayBizType {
    PROPERTY(1),
    PROPERTY_PREPAY(2),
    CARPORT_BOOK_PREPAY(22),
    CAR_MONTH(241),
    PARKING_PREPAY(23),
    YOULIN(66),
    ACTIVITY(67),
    REPAIR_ORDER(24);

    public int code;

    PayBizType(int code) {
        this.code = code;
    }
}
