/*
 * Shows a generic success or failure toast after a RongIMClient call that returns a Boolean. The
 * Boolean is ignored, so a false result still shows success.
 */
package com.aldemex.activity.module.im.ui;

import com.aldemex.libvanke.util.ToastUtils;

import io.rong.imlib.RongIMClient;

final class MuteSetToastCallback extends RongIMClient.ResultCallback<Boolean> {
    MuteSetToastCallback() {
    }

    public void onSuccess(Boolean additional) {
        notifyMuteSetSuccess(additional);
    }

    public void notifyMuteSetSuccess(Boolean additional) {
        ToastUtils.getInstance().show("设置成功");
    }

    public void onError(RongIMClient.ErrorCode errorCode) {
        ToastUtils.getInstance().show("设置失败");
    }
}
