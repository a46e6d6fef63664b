/*
 * RxJava subscriber for a notice-setting fetch. A returned setting replaces the one AppModel holds
 * and is stored, then the held setting is posted on EventBus. The constructor fixes the load type
 * and error handling for each instance. It reads and writes only through AppModel's
 * package-private static helpers, never loading from preferences.
 */
package com.aldemex.activity.module;

import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.oldResponse.NoticeSetting;
import com.aldemex.libvanke.net.HttpResult;

import org.greenrobot.eventbus.EventBus;

class NoticeSettingSubscriber extends RxSubscriber<HttpResult<NoticeSetting>> {
    private AppModel appModel;
    private int loadType;
    private boolean handleError;

    NoticeSettingSubscriber(AppModel appModel, int loadType, boolean handleError) {
        this.appModel = appModel;
        this.loadType = loadType;
        this.handleError = handleError;
    }

    @Override
    public int getLoadType() {
        return loadType;
    }

    @Override
    public boolean isHandleError(Throwable e) {
        return handleError;
    }

    @Override
    public void onSuccess(HttpResult<NoticeSetting> result) {
        // Null data leaves the held setting unchanged; the setting is posted only when one is held.
        if (result != null && result.getData() != null) {
            AppModel.applyNoticeSetting(appModel, result.getData());
        }

        // The check reads the held field, so a setting stored earlier is posted even when this
        // response carried none.
        if (AppModel.peekNoticeSetting(appModel) != null) {
            EventBus.getDefault().post(AppModel.peekNoticeSetting(appModel));
        }
    }

    @Override
    public void onEnd() {
        super.onEnd();
    }

    @Override
    public void onFail(Throwable e) {
        // On failure it is posted only when a setting is already held.
        if (AppModel.peekNoticeSetting(appModel) != null) {
            EventBus.getDefault().post(AppModel.peekNoticeSetting(appModel));
        }
    }
}
