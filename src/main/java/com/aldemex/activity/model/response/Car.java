/*
 * Vehicle record that Gson fills from JSON and Android can pass as a Parcelable, with id, number,
 * status, certification, auto-pay and mobile fields. Android rebuilds it through CREATOR, which
 * calls the Parcel constructor. That constructor must read values in exactly the order
 * writeToParcel writes them, or every later field is misread.
 */
package com.aldemex.activity.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Car implements Parcelable {

    /**
     * Gson accepts either id or car_id for the id, and either number or car_number for the number.
     */
    @SerializedName(value = "id", alternate = "car_id")
    private int id;
    private boolean is_auto_pay;
    @SerializedName(value = "number", alternate = "car_number")
    private String number;
    private int status;
    private boolean is_certification;
    private String mobile;
    private String verified_by_mobile;
    private String status_name;
    private boolean has_relation;

    /**
     * Reads the same sequence writeToParcel writes: int, byte, string, int, byte, then three
     * strings. Any byte other than 0 becomes true.
     */
    public Car(Parcel in) {
        id = in.readInt();
        is_auto_pay = in.readByte() != 0;
        number = in.readString();
        status = in.readInt();
        is_certification = in.readByte() != 0;
        mobile = in.readString();
        verified_by_mobile = in.readString();
        status_name = in.readString();
    }

    /**
     * Android finds this field by name to unparcel a Car, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<Car> CREATOR = new Creator<Car>() {
        @Override
        public Car createFromParcel(Parcel in) {
            return new Car(in);
        }

        @Override
        public Car[] newArray(int size) {
            return new Car[size];
        }
    };

    /**
     * Returns the same field as isIs_auto_pay.
     */
    public boolean getIs_auto_pay() {
        return is_auto_pay;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNumber() {
        return number;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getVerified_by_mobile() {
        return verified_by_mobile;
    }

    /**
     * Builds a Car known only by its number; the other fields keep their defaults of 0, false and
     * null.
     */
    public Car(String number) {
        this.number = number;
    }

    public int getId() {
        return id;
    }

    public boolean isHas_relation() {
        return has_relation;
    }

    public boolean isIs_auto_pay() {
        return is_auto_pay;
    }

    public boolean isIs_certification() {
        return is_certification;
    }

    public void setHas_relation(boolean has_relation) {
        this.has_relation = has_relation;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_auto_pay(boolean is_auto_pay) {
        this.is_auto_pay = is_auto_pay;
    }

    public void setIs_certification(boolean is_certification) {
        this.is_certification = is_certification;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public void setVerified_by_mobile(String verified_by_mobile) {
        this.verified_by_mobile = verified_by_mobile;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares every field, has_relation included, and hashCode is overridden to match.
     */
    @Override
    public boolean equals(Object o) {
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain Car.
        if (o == null || getClass() != o.getClass()) return false;
        Car car = (Car) o;
        return id == car.id &&
                is_auto_pay == car.is_auto_pay &&
                status == car.status &&
                is_certification == car.is_certification &&
                has_relation == car.has_relation &&
                Objects.equals(number, car.number) &&
                Objects.equals(mobile, car.mobile) &&
                Objects.equals(verified_by_mobile, car.verified_by_mobile) &&
                Objects.equals(status_name, car.status_name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, is_auto_pay, number, status, is_certification, mobile,
                verified_by_mobile, status_name, has_relation);
    }

    /**
     * Booleans go out as bytes 1 or 0, matching the != 0 test on read. A new field has to be added
     * at the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeByte((byte) (is_auto_pay ? 1 : 0));
        dest.writeString(number);
        dest.writeInt(status);
        dest.writeByte((byte) (is_certification ? 1 : 0));
        dest.writeString(mobile);
        dest.writeString(verified_by_mobile);
        dest.writeString(status_name);
    }
}
