/*
 * Holds the details of one monthly-card payment, all of them set at once through the constructor.
 * Getters exist only for delay_id, fee and range, and setters only for delay_id and fee. Here
 * avail_package is a single String, while in CarBills.MonthlyBillBean it is a list of package
 * objects.
 */
package com.aldemex.activity.model.response;

public class CarMonthCardPayData {
    private String delay_id;

    public String getDelay_id() {
        return delay_id;
    }

    public int getFee() {
        return fee;
    }

    public int getRange() {
        return range;
    }

    public void setDelay_id(String delay_id) {
        this.delay_id = delay_id;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    /**
     * The arguments are assigned one for one to the same-named fields. Two pairs of ints
     * (fee/range, and monthly_fee further on) and many Strings sit side by side, so swapped
     * arguments still compile.
     */
    public CarMonthCardPayData(String delay_id, String parking_id, String parking_name, int fee,
                               int range, String car_number, String pay_channel, String type_name,
                               String delay_start_date, int monthly_fee, String end_date,
                               String avail_package, String project_code) {
        this.delay_id = delay_id;
        this.parking_id = parking_id;
        this.parking_name = parking_name;
        this.fee = fee;
        this.range = range;
        this.car_number = car_number;
        this.pay_channel = pay_channel;
        this.type_name = type_name;
        this.delay_start_date = delay_start_date;
        this.monthly_fee = monthly_fee;
        this.end_date = end_date;
        this.avail_package = avail_package;
        this.project_code = project_code;
    }

    private String parking_id;
    private String parking_name;
    private int    fee;
    private int    range;
    private String car_number;
    private String pay_channel;
    private String type_name;
    private String delay_start_date;
    private int    monthly_fee;
    private String end_date;
    private String avail_package;
    private String project_code;
}
