package com.aldemex;

import com.aldemex.libvanke.imageloader.IImageLoader;

import io.rong.imkit.fragment.IConversationFactory;
import io.rong.imkit.model.ConversationInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * Implemented by the host app to supply chat unread and mention counts, conversation details,
 * display names, login state, the app key and image loading.
 */
public interface AppCallback {

    int getTotalUnreadCount();

    int getUnreadCount(String conversationId);

    ConversationInfo getConversationInfo(String id, Conversation.ConversationType conversationType);

    String getDisplayName(boolean isGroup, String id);

    boolean isLoggedIn();

    int getMentionCount(String id, Conversation.ConversationType conversationType);

    String getUserId();

    int getUnreadCountByType(String id, Conversation.ConversationType conversationType);

    String getAppKey();

    IConversationFactory getConversationFactory();

    IImageLoader getImageLoader();

    /** The user a message to this chat target is addressed to. */
    UserInfo getCurrentTarget(String targetId);

    /** The person behind this chat target. */
    UserInfo getRealTarget(String targetId);

    /** The extra carried by messages sent to this chat target. */
    String getExtra(String targetId);
}
