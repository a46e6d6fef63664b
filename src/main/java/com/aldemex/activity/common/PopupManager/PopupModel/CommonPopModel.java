/*
 * Model for a home popup whose payload is a HomePopResponse. It is counted and puts the global
 * popup gate in front of the base scoring.
 */
package com.aldemex.activity.common.PopupManager.PopupModel;

import android.util.Log;

import com.aldemex.activity.common.PopupManager.PopupManager;
import com.aldemex.activity.model.response.HomePopResponse;
import com.aldemex.libvanke.util.Logger;

public class CommonPopModel extends BasePopModel<HomePopResponse> {
    public CommonPopModel() {
    }

    public CommonPopModel(String id, int priority, int times, int type, int uiType, int kind, long startTime, long endTime, HomePopResponse response) {
        super(id, priority, times, type, uiType, kind, startTime, endTime, response);
    }

    @Override
    public Class<? extends IPopModel> getClazz() {
        return CommonPopModel.class;
    }

    @Override
    public int getFactor(String houseCode, long currentTime) {
        Log.e("PopUpList", "Common getFactor");
        // While PopupManager's canPop is false, the model scores -1 whatever its time window,
        // because this check runs before the base rules.
        if (!PopupManager.getInstance().canPop())
            return -1;

        // The base score is computed once for this log and again for the return value, each time
        // with the same inputs.
        Logger.log("PopUpList","getFactor " +super.getFactor(houseCode, currentTime));

        return super.getFactor(houseCode, currentTime);
    }

    @Override
    public boolean isCounted() {
        return true;
    }
}
