package com.aldemex.activity.model.response;

import java.io.Serializable;

/**
 * The temporary parking bill (temp_bill) of CarBills: the car, the car park, when it came in and
 * until when it is counted (milliseconds), the fee to pay in fen and the order it is paid under.
 */
public class CarParkingFee implements Serializable {
    private int fee;
    private String car_number;
    private String parking_name;
    private long start_date;
    private long end_date;
    private String order_no;

    public int getFee() {
        return fee;
    }

    public String getCar_number() {
        return car_number;
    }

    public String getParking_name() {
        return parking_name;
    }

    public long getStart_date() {
        return start_date;
    }

    public long getEnd_date() {
        return end_date;
    }

    public String getOrder_no() {
        return order_no;
    }
}
