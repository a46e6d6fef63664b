// Stand-in for RongCloud IM kit's RongContext (io.rong.imkit; RongCloud repository only): the
// application context plus the kit's user cache and settings.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.model.ConversationKey;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongContext extends ContextWrapper {
    private static RongContext instance;

    private final Map<ConversationKey, Conversation.ConversationNotificationStatus> notifyStatus = new HashMap<>();

    private final Map<ConversationKey, io.rong.imlib.RongIMClient.BlacklistStatus> blacklistStatus = new HashMap<>();
    private final java.util.Set<ConversationKey> visible = new java.util.HashSet<>();

    private RongContext(Context base) {
        super(base);
    }

    public static void init(Context context) {
        instance = new RongContext(context.getApplicationContext());
    }

    /** The kit is set up on first use with the running application. */
    public static RongContext getInstance() {
        // Unlike the kit, where the instance exists only once init has been called, this stub sets
        // itself up on first use with the running application, which it finds through
        // ActivityThread by reflection; it returns null when that reflection fails and stays null
        // while no application is running.
        if (instance == null) {
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app != null) {
                    init(app);
                }
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return instance;
    }

    /** The bus the kit posts its events on (messages sent, delivered, inserted). */
    public org.greenrobot.eventbus.EventBus getEventBus() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    public UserInfo getUserInfoFromCache(String userId) {
        return RongUserInfoManager.getInstance().getUserInfo(userId);
    }

    public boolean getNewMessageState() {
        return true;
    }

    public boolean getUnreadMessageState() {
        return true;
    }

    public synchronized Conversation.ConversationNotificationStatus getConversationNotifyStatusFromCache(ConversationKey key) {
        return notifyStatus.get(key);
    }

    public synchronized void setConversationNotifyStatusToCache(ConversationKey key, Conversation.ConversationNotificationStatus status) {
        notifyStatus.put(key, status);
    }

    public synchronized io.rong.imlib.RongIMClient.BlacklistStatus getBlackListStatusFromCache(ConversationKey key) {
        return blacklistStatus.get(key);
    }

    public synchronized void setBlackListStatusToCache(ConversationKey key, io.rong.imlib.RongIMClient.BlacklistStatus status) {
        blacklistStatus.put(key, status);
    }

    /** Conversations on screen: their new messages count as read. */
    public synchronized void registerVisibleConversation(String targetId, Conversation.ConversationType type) {
        visible.add(ConversationKey.obtain(targetId, type));
    }

    public synchronized void unregisterVisibleConversation(String targetId, Conversation.ConversationType type) {
        visible.remove(ConversationKey.obtain(targetId, type));
    }

    public synchronized void unregisterAllVisibleConversation() {
        visible.clear();
    }

    public synchronized boolean isVisibleConversation(String targetId, Conversation.ConversationType type) {
        return visible.contains(ConversationKey.obtain(targetId, type));
    }
}
