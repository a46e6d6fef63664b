/*
 * Carries a coupon count, an unpaid count, a carport count, a house name and a list of car
 * numbers. Most of them are behind getters and setters.
 */
package com.aldemex.activity.model.oldResponse;

import java.util.List;

public class MineBlockFunctionResponse {

    int coupon_count;
    String house_name;
    int unpaid;
    /**
     * Public with no accessors, so it is read and written directly. The other fields are
     * package-private and have getter and setter pairs.
     */
    public int carports;
    List<String> car_numbers;

    public List<String> getCar_numbers() {
        return car_numbers;
    }

    public int getCoupon_count() {
        return coupon_count;
    }

    public String getHouse_name() {
        return house_name;
    }

    public int getUnpaid() {
        return unpaid;
    }

    public void setCar_numbers(List<String> car_numbers) {
        this.car_numbers = car_numbers;
    }

    public void setCoupon_count(int coupon_count) {
        this.coupon_count = coupon_count;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public void setUnpaid(int unpaid) {
        this.unpaid = unpaid;
    }
}
