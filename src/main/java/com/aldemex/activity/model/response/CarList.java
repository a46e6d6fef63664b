/*
 * Wraps a list of Car so the whole list can travel as one Parcelable. The list is written with
 * writeTypedList and rebuilt through Car.CREATOR, so Car must itself be a Parcelable with a
 * CREATOR.
 */
package com.aldemex.activity.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CarList implements Parcelable {
    public List<Car> cars;

    public CarList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null cars list is written as length -1 and is read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.cars);
    }

    public CarList(Parcel in) {
        this.cars = in.createTypedArrayList(Car.CREATOR);
    }

    public static final Parcelable.Creator<CarList> CREATOR = new Parcelable.Creator<CarList>() {
        @Override
        public CarList createFromParcel(Parcel source) {
            return new CarList(source);
        }

        @Override
        public CarList[] newArray(int size) {
            return new CarList[size];
        }
    };
}
