/*
 * Model for the version update popup that carries a VersionCheckResult. Its score is always its
 * priority, ignoring the time window, times left and house code. The shown version comparison
 * lives in VersionUpdatePopAction.pop.
 */
package com.aldemex.activity.common.PopupManager.PopupModel;

import com.aldemex.activity.model.oldResponse.VersionCheckResult;

public class VersionUpdatePopModel extends BasePopModel<VersionCheckResult> {
    public VersionUpdatePopModel() {

    }

    public VersionUpdatePopModel(String id, int times, int priority, int type, int uiType, int kind, long startTime, long endTime, VersionCheckResult response) {
        // The super constructor takes priority before times.
        super(id, priority, times, type, uiType, kind, startTime, endTime, response);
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
