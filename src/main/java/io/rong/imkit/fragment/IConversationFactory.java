/*
 * App-supplied per-conversation policy, reached through
 * RongIM.getAppCallback().getConversationFactory(): message extra, read receipts, unread
 * reminders, avatar clicks, silence, and the ConversationStrategy for a view. createMessageExtra
 * feeds every text, image, location and voice message sent here.
 */
package io.rong.imkit.fragment;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

public interface IConversationFactory {
    String createMessageExtra(Conversation.ConversationType type, String targetId);

    boolean enableReadReceipt(Conversation.ConversationType type, String targetId);

    UIConversation.UnreadRemindType getUnreadRemindType(Conversation.ConversationType type, String targetId, int unreadMsgCount);

    boolean isUserAvatarClickable(Conversation.ConversationType conversationType, String targetId);

    boolean isSilence();

    boolean isSilence(Conversation.ConversationType conversationType, String targetId);

    ConversationStrategy createConversationStrategy(IConversationView conversationFragment);
}
