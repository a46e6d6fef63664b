// Stand-in for RongCloud IM kit's UIConversation (io.rong.imkit.model; RongCloud repository
// only): a conversation as the conversation list shows it, with how its unread messages are shown.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The kit's UIConversation also carries an unread message count and a portrait for each
 * conversation. This stub keeps neither. It holds only the title, the latest message, the pin
 * flag, the send status and the unread remind type.
 */
public class UIConversation {
    public enum UnreadRemindType { NO_REMIND, REMIND_ONLY, REMIND_WITH_COUNTING }

    private Conversation conversation;
    private UnreadRemindType unreadType = UnreadRemindType.REMIND_WITH_COUNTING;
    private boolean top;
    private Message.SentStatus sentStatus;
    private final Map<String, String> nicknames = new HashMap<>();

    /** One without a title is named as the kit knows its user or group (asking the app's provider for one it lacks). */
    public static UIConversation obtain(Conversation conversation) {
        UIConversation uiConversation = new UIConversation();
        uiConversation.conversation = conversation;
        if (conversation.getConversationTitle() != null) {
            return uiConversation;
        }
        io.rong.imkit.userInfoCache.RongUserInfoManager known = io.rong.imkit.userInfoCache.RongUserInfoManager.getInstance();
        UserInfo user = conversation.getConversationType() == Conversation.ConversationType.PRIVATE ? known.getUserInfo(conversation.getTargetId()) : null;
        Group group = conversation.getConversationType() == Conversation.ConversationType.GROUP ? known.getGroupInfo(conversation.getTargetId()) : null;
        if (user != null) {
            uiConversation.updateConversation(user);
        } else if (group != null) {
            uiConversation.updateConversation(group);
        }
        return uiConversation;
    }

    /** gatherState (the kit's merging of chats of one type) has no effect here. */
    public static UIConversation obtain(Conversation conversation, boolean gatherState) {
        return obtain(conversation);
    }

    /** The chat a new message starts. */
    public static UIConversation obtain(Message message) {
        UIConversation uiConversation = obtain(Conversation.obtain(message.getConversationType(), message.getTargetId()));
        uiConversation.updateConversation(message);
        return uiConversation;
    }

    public void updateConversation(Message message) {
        conversation.setLatestMessage(message.getContent());
        conversation.setLatestMessageId(message.getMessageId());
        conversation.setSentTime(message.getSentTime());
        conversation.setSenderUserId(message.getSenderUserId());
        sentStatus = message.getSentStatus();
    }

    /** The chat as the client keeps it now (its draft, last message and title). */
    public void updateConversation(Conversation newer) {
        if (newer.getConversationTitle() == null) {
            newer.setConversationTitle(conversation.getConversationTitle());
        }
        conversation = newer;
    }

    public void updateConversation(Group group) {
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP && group.getId().equals(conversation.getTargetId())) {
            conversation.setConversationTitle(group.getName());
        }
    }

    public void updateConversation(UserInfo user) {
        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE && user.getUserId().equals(conversation.getTargetId())) {
            conversation.setConversationTitle(user.getName());
        }
    }

    /** A member's name in this group. */
    public void updateConversation(GroupUserInfo member) {
        if (member.getGroupId().equals(conversation.getTargetId())) {
            nicknames.put(member.getUserId(), member.getNickname());
        }
    }

    public boolean hasNickname(String userId) {
        return nicknames.containsKey(userId);
    }

    public String getUIConversationTitle() {
        return conversation.getConversationTitle() != null ? conversation.getConversationTitle() : conversation.getTargetId();
    }

    public int getLatestMessageId() {
        return conversation.getLatestMessageId();
    }

    public String getConversationSenderId() {
        return conversation.getSenderUserId() == null ? "" : conversation.getSenderUserId();
    }

    public String getDraft() {
        return conversation.getDraft();
    }

    public void clearLastMessage() {
        conversation.setLatestMessage(null);
        conversation.setLatestMessageId(0);
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public Message.SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(Message.SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public MessageContent getMessageContent() {
        return conversation.getLatestMessage();
    }

    public long getUIConversationTime() {
        return conversation.getSentTime();
    }

    public UnreadRemindType getUnReadType() {
        return unreadType;
    }

    public void setUnreadType(UnreadRemindType unreadType) {
        this.unreadType = unreadType;
    }
}
