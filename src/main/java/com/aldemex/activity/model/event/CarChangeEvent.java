/*
 * A BaseEvent that carries a car id; the no-argument constructor leaves carID at 0.
 */
package com.aldemex.activity.model.event;

public class CarChangeEvent extends BaseEvent {

    private int carID;

    public CarChangeEvent() {
    }

    public int getCarID() {
        return carID;
    }

    public CarChangeEvent(int carID) {
        this.carID = carID;
    }
}
