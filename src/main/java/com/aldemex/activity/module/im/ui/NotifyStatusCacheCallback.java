/*
 * Wraps another RongIMClient callback so that a fetched conversation notification status is first
 * stored in RongContext's cache, keyed by conversation id and type, then passed on. Errors skip
 * the cache and are forwarded unchanged, and a null inner callback makes it cache-only.
 */
package com.aldemex.activity.module.im.ui;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.ConversationKey;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

class NotifyStatusCacheCallback extends RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> {
    RongIMClient.ResultCallback val$callback;
    String val$conversationId;
    Conversation.ConversationType val$conversationType;

    NotifyStatusCacheCallback(String str, Conversation.ConversationType conversationType, RongIMClient.ResultCallback resultCallback) {
        this.val$conversationId = str;
        this.val$conversationType = conversationType;
        this.val$callback = resultCallback;
    }

    public void onSuccess(Conversation.ConversationNotificationStatus status) {
        cacheNotifyStatus(status);
    }

    public void cacheNotifyStatus(Conversation.ConversationNotificationStatus status) {
        // The cache is written before forwarding, so the inner callback already finds the new
        // status in RongContext.
        RongContext.getInstance().setConversationNotifyStatusToCache(ConversationKey.obtain(this.val$conversationId, this.val$conversationType), status);
        if (this.val$callback != null) {
            this.val$callback.onSuccess(status);
        }
    }

    public void onError(RongIMClient.ErrorCode errorCode) {
        // Nothing is cached on error, so any earlier cached status for this conversation remains.
        if (this.val$callback != null) {
            this.val$callback.onError(errorCode);
        }
    }
}
