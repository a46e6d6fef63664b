/*
 * Model for the secret agreement popup with a String payload. Its score is always its priority, so
 * it never expires, ignores the house code and start time, and is not counted.
 */
package com.aldemex.activity.common.PopupManager.PopupModel;

public class SecretPopModel extends BasePopModel {

    public SecretPopModel() {
    }

    public SecretPopModel(String id, int priority, int times, int type, int uiType, int kind, long startTime, long endTime, String response) {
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
