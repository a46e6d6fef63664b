/*
 * Parcelable pair of a Car and its CarBills. Each part is written as a nested parcelable and read
 * back with its own class's class loader, car first and then bills.
 */
package com.aldemex.activity.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CarAndBills implements Parcelable {

    private Car mCar;
    private CarBills mBills;

    public CarAndBills(Car car, CarBills bills) {
        this.mCar = car;
        this.mBills = bills;
    }

    /**
     * Each read passes the expected class's class loader so the nested object can be recreated.
     * The read order must match writeToParcel.
     */
    public CarAndBills(Parcel in) {
        this.mCar = in.readParcelable(Car.class.getClassLoader());
        this.mBills = in.readParcelable(CarBills.class.getClassLoader());
    }

    public static final Creator<CarAndBills> CREATOR = new Creator<CarAndBills>() {
        @Override
        public CarAndBills createFromParcel(Parcel in) {
            return new CarAndBills(in);
        }

        @Override
        public CarAndBills[] newArray(int size) {
            return new CarAndBills[size];
        }
    };

    public CarBills getBills() {
        return mBills;
    }

    public Car getCar() {
        return mCar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setBills(CarBills mBills) {
        this.mBills = mBills;
    }

    public void setCar(Car mCar) {
        this.mCar = mCar;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Car goes before bills; changing this order without changing the constructor would
        // misread the parcel.
        dest.writeParcelable(mCar, flags);
        dest.writeParcelable(mBills, flags);
    }
}
