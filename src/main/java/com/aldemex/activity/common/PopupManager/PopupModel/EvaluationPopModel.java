/*
 * Model for the keeper evaluation popup that carries a ServiceButlerResponse. Like CommonPopModel,
 * it is counted and scores -1 whenever PopupManager's canPop is false. Otherwise it uses the base
 * rules on end time, remaining times, house code and start time.
 */
package com.aldemex.activity.common.PopupManager.PopupModel;

import android.util.Log;

import com.aldemex.activity.common.PopupManager.PopupManager;
import com.aldemex.activity.model.response.ServiceButlerResponse;
import com.aldemex.libvanke.util.Logger;

public class EvaluationPopModel extends BasePopModel<ServiceButlerResponse> {
    public EvaluationPopModel() {}

    public EvaluationPopModel(String id, int times, int priority, int type,  int uiType, int kind, long startTime, long endTime, ServiceButlerResponse response) {
        // The argument order is times then priority, the reverse of the super constructor, so
        // they are passed to it in swapped order.
        super(id, priority, times, type, uiType, kind, startTime, endTime, response);
    }

    @Override
    public Class<? extends IPopModel> getClazz() {
        return EvaluationPopModel.class;
    }

    @Override
    public int getFactor(String houseCode, long currentTime) {
        Log.e("PopUpList", "Evaluation getFactor");
        // This gate runs first, so even an expired model reports -1 rather than -2 while popping
        // is blocked.
        if (!PopupManager.getInstance().canPop())
            return -1;

        Logger.log("PopUpList","getFactor " +super.getFactor(houseCode, currentTime));
        return super.getFactor(houseCode, currentTime);
    }

    @Override
    public boolean isCounted() {
        return true;
    }
}
