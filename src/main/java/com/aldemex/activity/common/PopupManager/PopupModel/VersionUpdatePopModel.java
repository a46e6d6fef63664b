package com.aldemex.activity.common.PopupManager.PopupModel;

import com.aldemex.activity.model.oldResponse.VersionCheckResult;

/**
 * Always eligible at its priority. The version check happens in the action, not here.
 */
public class VersionUpdatePopModel extends BasePopModel<VersionCheckResult> {
    public VersionUpdatePopModel() {

    }

    public VersionUpdatePopModel(String id, int times, int priority, int type, int uiType, int kind, long startTime, long endTime, VersionCheckResult response) {
        // times and priority are swapped relative to the super constructor, so times becomes
        // mPriority.
        super(id, times, priority, type, uiType, kind, startTime, endTime, response);
    }

    @Override
    public Class<? extends IPopModel> getClazz() {
        return VersionUpdatePopModel.class;
    }


    @Override
    public int getFactor(String houseCode, long currentTime) {
        return mPriority;
    }
}
