package com.aldemex.activity.act.entity;

/** The mall order an H5 page hands over for payment (WFTPayJS): its id and price. */
public class WFTPayJSBackParam {
    private String orderId;
    private String orderPrice;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderPrice() {
        return orderPrice;
    }
}
