/*
 * Turns the result of changing a conversation's notification status into a toast: do-not-disturb
 * set, do-not-disturb cancelled, or setting failed.
 */
package com.aldemex.activity.module.im.ui;

import com.aldemex.libvanke.util.ToastUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

final class DoNotDisturbToastCallback extends RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> {
    DoNotDisturbToastCallback() {
    }

    public void onSuccess(Conversation.ConversationNotificationStatus status) {
        notifyNotifyStatus(status);
    }

    /**
     * A status other than DO_NOT_DISTURB or NOTIFY shows no toast at all.
     */
    public void notifyNotifyStatus(Conversation.ConversationNotificationStatus status) {
        if (status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
            ToastUtils.getInstance().show("设置免打扰成功");
        } else if (status == Conversation.ConversationNotificationStatus.NOTIFY) {
            ToastUtils.getInstance().show("取消免打扰成功");
        }
    }

    /**
     * The error code is not shown, so every failure gets the same toast.
     */
    public void onError(RongIMClient.ErrorCode errorCode) {
        ToastUtils.getInstance().show("设置免打扰失败");
    }
}
