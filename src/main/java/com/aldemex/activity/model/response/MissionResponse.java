/*
 * Bundles UIData with a coupon left as an unparsed JsonObject and a priority that defaults to 0;
 * the accessors read and replace the data and the priority.
 */
package com.aldemex.activity.model.response;

import com.google.gson.JsonObject;

public class MissionResponse {
    public UIData data;
    public JsonObject coupon;
    public int mPrioity = 0;

    public int getPrioity() {
        return mPrioity;
    }

    public UIData getUIData() {
        return data;
    }

    public void setPrioity(int mPrioity) {
        this.mPrioity = mPrioity;
    }

    public void setUIData(UIData uiData) {
        this.data = uiData;
    }
}
