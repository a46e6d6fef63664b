/*
 * Forwards the result of a RongIMClient history-message query to an IHistoryDataResultCallback.
 * Errors are logged under ConversationManager's tag and delivered as a null list, so the receiver
 * must treat null as failure.
 */
package com.aldemex.activity.module.im.ui;

import io.rong.common.RLog;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

class HistoryMessagesCallback extends RongIMClient.ResultCallback<List<Message>> {
    IHistoryDataResultCallback val$callback;

    HistoryMessagesCallback(IHistoryDataResultCallback iHistoryDataResultCallback) {
        this.val$callback = iHistoryDataResultCallback;
    }

    public void onSuccess(List<Message> messages) {
        notifyHistoryResult(messages);
    }

    public void notifyHistoryResult(List<Message> messages) {
        // With no receiver, the result is dropped without error.
        if (this.val$callback != null) {
            this.val$callback.onResult(messages);
        }
    }

    public void onError(RongIMClient.ErrorCode errorCode) {
        RLog.e(ConversationManager.TAG, "getHistoryMessages " + errorCode);
        if (this.val$callback != null) {
            this.val$callback.onResult(null);
        }
    }
}
