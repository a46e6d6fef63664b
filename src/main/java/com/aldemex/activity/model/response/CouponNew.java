/*
 * Bean for one coupon. The private fields are read and written through getters and setters, while
 * coupon_category, logoUrl and validPeriod are public and have no accessors, so they are read or
 * set directly. Times are kept as longs, and discount, condition and object stay strings, so no
 * unit or number parsing happens here. remark is the one private field with a getter but no
 * setter.
 */
package com.aldemex.activity.model.response;

import java.io.Serializable;

/**
 * One coupon of the coupon list (CouponNewResponse). type 0..3 come from the coupon service, 100+
 * from the second service; status 1 is usable; end_time 0 means no deadline; a discount of
 * "present_coupon" marks a gift coupon.
 */
public class CouponNew implements Serializable {

    public String coupon_category;
    public String logoUrl;
    public String validPeriod;

    private int type;
    /**
     * discount is a string so it can hold an amount or the gift marker; compare it with equals,
     * because parsing the marker as a number would fail.
     */
    private String discount;
    private String condition;
    private String title;
    private long start_time;
    private long end_time;
    private String object;
    private int status;
    private String route;
    private String remark;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getRemark() {
        return remark;
    }
}
