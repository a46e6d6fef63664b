/*
 * Model with a String payload, passed through the raw BasePopModel. Its score is always its
 * priority, so end time, remaining times, house code and start time are all ignored, and it is not
 * counted.
 */
package com.aldemex.activity.common.PopupManager.PopupModel;

public class MainHouseChangedPopModel extends BasePopModel {
    public MainHouseChangedPopModel() {
    }

    public MainHouseChangedPopModel(String id, int priority, int times, int type, int uiType, int kind, long startTime, long endTime, String response) {
        super(id, priority, times, type, uiType, kind, startTime, endTime, response);
    }

    @Override
    public Class<? extends IPopModel> getClazz() {
        return MainHouseChangedPopModel.class;
    }

    @Override
    public int getFactor(String houseCode, long currentTime) {
        return mPriority;
    }
}
