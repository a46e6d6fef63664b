/*
 * Handles the response of the home popup request and decides whether a popup is queued. On
 * failure, on a null body, or when the data, config and extra parts are all null, it releases the
 * "Home" lock on the PopupManager singleton. Otherwise it applies the config's daily show count
 * and, when data is present, builds a CommonPopModel from it and pushes it for the current user.
 */
package com.aldemex.activity.module.home;

import com.aldemex.activity.common.PopupManager.PopupManager;
import com.aldemex.activity.common.PopupManager.PopupModel.BasePopModel;
import com.aldemex.activity.common.PopupManager.PopupModel.CommonPopModel;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.response.HomePopResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;

class HomePopSubscriber extends RxSubscriber<HttpResultNew<HomePopResponse>> {
    @Override
    public boolean isHandleError(Throwable throwable) {
        return false;
    }

    @Override
    public void onFail(Throwable e) {
        PopupManager.getInstance().unLock("Home");
        Logger.logArgs(e.toString());
    }

    @Override
    public void onSuccess(HttpResultNew<HomePopResponse> hrn) {
        HomePopResponse homePopResponse = hrn.getData();
        if (homePopResponse != null) {
            // The lock is released here only when all three parts are null; a response that
            // carries only extra or only config leaves it held by this method.
            if (homePopResponse.getData() == null && homePopResponse.getConfig() == null && homePopResponse.getExtra() == null) {
                PopupManager.getInstance().unLock("Home");
            }
            if (homePopResponse.getConfig() != null) {
                // The config is applied before the model is pushed, so the daily count is already
                // set when the push happens.
                PopupManager.getInstance().setTimesPerDay(homePopResponse.getConfig().getTime());
            }
            if (homePopResponse.getData() != null) {
                BasePopModel<HomePopResponse> popModel = new CommonPopModel(String.valueOf(homePopResponse.getData().getId()),
                        homePopResponse.getData().getPriority(), homePopResponse.getData().getCount(),
                        2, homePopResponse.getData().getUi_type(), homePopResponse.getData().getKind(),
                        homePopResponse.getData().getStart_time(), homePopResponse.getData().getEnd_time(), homePopResponse);
                popModel.setHouseCode(ZZEContext.getInstance().getMainHouse().code);
                // The push is keyed by the HomePopResponse class name and the current user id.
                PopupManager.getInstance().push(popModel, HomePopResponse.class.getName(), ZZEContext.getInstance().getUserId());
            }
        } else {
            PopupManager.getInstance().unLock("Home");
        }
    }
}
