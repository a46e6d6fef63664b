/*
 * Wraps a UserHouse so toString gives its readable name, or Object's default text when the house
 * is null.
 */
package com.aldemex.activity.model.oldResponse;

public class UserHouseWrapper {

    private UserHouse mHouse;

    public UserHouseWrapper(UserHouse house) {
        mHouse = house;
    }

    @Override
    public String toString() {
        return mHouse != null ? mHouse.getReadableHouseName() : super.toString();
    }


}
