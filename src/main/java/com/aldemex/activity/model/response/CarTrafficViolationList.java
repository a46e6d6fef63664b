/*
 * Holds the result of a traffic-violation query: the list of violations and a do_user_input flag.
 * Both fields are bound to their JSON keys by @SerializedName.
 */
package com.aldemex.activity.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CarTrafficViolationList implements Serializable {
    /**
     * JSON key do_user_input; the accessors expose it as DoUserInput.
     */
    @SerializedName("do_user_input")
    private boolean do_user_input;
    /**
     * Bound to the JSON key violation_list. The m-prefixed name is used only on the Java side, so
     * it can be changed without affecting parsing.
     */
    @SerializedName("violation_list")
    private List<CarTrafficViolation> mCarTrafficViolationList;

    public boolean isDoUserInput() {
        return do_user_input;
    }

    public void setDoUserInput(boolean doUserInput) {
        do_user_input = doUserInput;
    }

    public List<CarTrafficViolation> getCarTrafficViolationList() {
        return mCarTrafficViolationList;
    }

    public void setCarTrafficViolationList(List<CarTrafficViolation> CarTrafficViolationList) {
        mCarTrafficViolationList = CarTrafficViolationList;
    }
}
