/*
 * Groups the car and carport events as static nested classes under one outer class. Two of them
 * carry a deleted id, one carries the car and carport lists together, and the rest carry no data,
 * so their type alone is the signal.
 */
package com.aldemex.activity.model.event;

import com.aldemex.activity.model.response.Car;
import com.aldemex.activity.model.response.CarResponse;

import java.util.List;

public class CarEvent {
    public static class CarDeleteEvent {//车辆删除
        private int mCarId;

        public CarDeleteEvent(int carId) {
            mCarId = carId;
        }

        public int getCarId() {
            return mCarId;
        }
    }

    public static class CarportDeleteEvent {//车位删除
        private int mCarportId;

        public CarportDeleteEvent(int carportId) {
            mCarportId = carportId;
        }

        public int getCarportId() {
            return mCarportId;
        }
    }

    public static class CarsChangeEvent {//车辆变化

    }

    public static class CarportsChangeEvent {//车位变化

    }

    /**
     * Holds both lists by the references passed in. The fields are package-private, so code in the
     * same package can read them without the getters.
     */
    public static class CarManageEvent {
        List<Car> mCarList;
        List<CarResponse.CarportData> mCarportList;

        public CarManageEvent(List<Car> carList, List<CarResponse.CarportData> carportList) {
            mCarList = carList;
            mCarportList = carportList;
        }

        public List<Car> getCarList() {
            return mCarList;
        }

        public List<CarResponse.CarportData> getCarportList() {
            return mCarportList;
        }
    }

    public static class BindCarportEvent {

    }
}
