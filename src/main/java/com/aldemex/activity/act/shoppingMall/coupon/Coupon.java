/*
 * Holds one coupon's status, title, price, item id and start and end times as plain fields;
 * toString renders them in one line with snake_case labels such as coupon_item_id.
 */
package com.aldemex.activity.act.shoppingMall.coupon;

public class Coupon {

    private int status;
    private String title;
    private int price;
    private String couponItemId;
    private int endTime;
    private int startTime;

    @Override
    public String toString() {
        return "Coupon{" +
                "status=" + status +
                ", title='" + title + '\'' +
                ", price=" + price +
                ", coupon_item_id='" + couponItemId + '\'' +
                ", end_time=" + endTime +
                ", start_time=" + startTime +
                '}';
    }
}
