/*
 * Groups the response types for car ports and cars. CarportData describes one parking lot and is
 * reused by the search, info and group-list holders. CarGroupData wraps a label, a car or a car
 * port so that mixed rows can sit in one list, and getType decides which of these a row is.
 */
package com.aldemex.activity.model.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.aldemex.activity.model.oldResponse.Pagination;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class CarResponse {

    public static class CarportData implements Serializable {
        public  String  project_name;
        public  String  parking_name;
        /**
         * status 0 纠错中; 1 已开通; 2 非月卡车库
         */
        public  int     status;
        /**
         * 是否自动扣费
         */
        public  boolean is_auto_pay;
        public  int     user_id;
        /**
         * The id is filled from the JSON key "parking_id", and from "id" when that alternate key
         * is the one present.
         */
        @SerializedName(value = "parking_id", alternate = "id")
        public  int     id;
        public  boolean has_relation;
        public  String  mobile;
        @SerializedName("parking_code")
        public  String  parking_code;
        public  String  project_code;
        /**
         * Two CarportData objects are equal only when they have the same runtime class and match
         * on every field: the five primitives by value and the five Strings through
         * Objects.equals, so two nulls count as equal.
         */
        @Override
        public boolean equals(Object obj) {
            boolean result = false;
            if(obj != null && getClass() == obj.getClass()) {
                CarportData carportData = (CarportData) obj;
                if(status == carportData.status
                        && is_auto_pay == carportData.is_auto_pay
                        && user_id == carportData.user_id
                        && id == carportData.id
                        && has_relation == carportData.has_relation
                        && Objects.equals(project_name, carportData.project_name)
                        && Objects.equals(parking_name, carportData.parking_name)
                        && Objects.equals(parking_code, carportData.parking_code)
                        && Objects.equals(project_code, carportData.project_code)
                        && Objects.equals(mobile, carportData.mobile)) {
                    result = true;
                }
            }
            return result;
        }
    }

    public static class CarportSearchData {
        public List<CarportData> parkings;
        public Pagination        pagination;
    }

    public static class CarportInfoData {
        public CarportData parking;
        public boolean     is_matched;
    }

    public static class CarGroupListData {
        public CarList             carList;
        public List<CarportData> carportList;
    }

    /**
     * One row of a mixed list. Each constructor sets just one of label, car or carport, and
     * getType reports which.
     */
    public static class CarGroupData {
        public static final int TYPE_LABEL   = 0;
        public static final int TYPE_CAR     = 1;
        public static final int TYPE_CARPORT = 2;

        public String  label;
        public Car     car;
        public CarportData carport;

        /**
         * A non-empty label wins over everything else. Otherwise a non-null carport gives
         * TYPE_CARPORT, and any other case gives TYPE_CAR. For example, new CarGroupData("") has
         * an empty label and a null carport, so it reports TYPE_CAR even though car is null too.
         */
        public int getType() {
            if (!TextUtils.isEmpty(label)) {
                return TYPE_LABEL;
            }
            return carport != null ? TYPE_CARPORT : TYPE_CAR;
        }

        public CarGroupData(String label) {
            this.label = label;
        }

        public CarGroupData(Car car) {
            this.car = car;
        }

        public CarGroupData(CarportData carport) {
            this.carport = carport;
        }

        public CarGroupData() {
        }
    }

}
