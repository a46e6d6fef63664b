/*
 * Serializable response giving the month choices for a bill cycle and a flag for whether the value
 * is entered by hand. Gson fills the private m-prefixed fields from the months and user_input
 * keys.
 */
package com.aldemex.activity.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillCycleResponse implements Serializable {

    @SerializedName("months")
    private List<Integer> mMonths;
    @SerializedName("user_input")
    private boolean mUserInput;

    public List<Integer> getMonths() {
        return mMonths;
    }

    /**
     * 是否需要用户自行输入
     */
    public boolean isUserInput() {
        return mUserInput;
    }

    public void setMonths(List<Integer> mMonths) {
        this.mMonths = mMonths;
    }

    public void setUserInput(boolean mUserInput) {
        this.mUserInput = mUserInput;
    }
}
