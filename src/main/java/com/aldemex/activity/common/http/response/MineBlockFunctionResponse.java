/*
 * Holds car numbers, a house name, an unpaid count, a coupon count and a carport count, matched to
 * snake_case keys by field name, with getters and setters for all but carports.
 */
package com.aldemex.activity.common.http.response;

import java.util.List;

/**
 * Description:小区管理界面数据
 */
public class MineBlockFunctionResponse {

    List<String> car_numbers;
    String house_name;
    int unpaid;
    int coupon_count;
    /**
     * Public and without accessors, unlike the four package-private fields above it.
     */
    public int carports;
    public List<String> getCar_numbers() {
        return car_numbers;
    }

    public void setCar_numbers(List<String> car_numbers) {
        this.car_numbers = car_numbers;
    }

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public int getUnpaid() {
        return unpaid;
    }

    public void setUnpaid(int unpaid) {
        this.unpaid = unpaid;
    }

    public int getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(int coupon_count) {
        this.coupon_count = coupon_count;
    }
}
