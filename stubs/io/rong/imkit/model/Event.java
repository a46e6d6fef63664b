// Stand-in for RongCloud IM kit's Event (io.rong.imkit.model; RongCloud repository only): the
// events the kit posts.
package io.rong.imkit.model;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * Holds event data as static nested classes, each filled in through its constructor and read back
 * through getters. Many subclasses add no field to their parent, so only the class itself tells
 * such events apart.
 */
public class Event {
    /** A conversation's unread count changed. */
    public static class ConversationUnreadEvent {
        private final Conversation.ConversationType type;
        private final String targetId;

        public ConversationUnreadEvent(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        public Conversation.ConversationType getType() {
            return type;
        }

        public String getTargetId() {
            return targetId;
        }
    }

    /** A chat of one target: read on another device, its messages cleared, removed. */
    public static class ConversationEvent {
        private final Conversation.ConversationType type;
        private final String targetId;

        public ConversationEvent(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        public Conversation.ConversationType getType() {
            return type;
        }

        public Conversation.ConversationType getConversationType() {
            return type;
        }

        public String getTargetId() {
            return targetId;
        }
    }

    public static class SyncReadStatusEvent extends ConversationEvent {
        public SyncReadStatusEvent(Conversation.ConversationType type, String targetId) {
            super(type, targetId);
        }
    }

    public static class MessagesClearEvent extends ConversationEvent {
        public MessagesClearEvent(Conversation.ConversationType type, String targetId) {
            super(type, targetId);
        }
    }

    public static class ConversationRemoveEvent extends ConversationEvent {
        public ConversationRemoveEvent(Conversation.ConversationType type, String targetId) {
            super(type, targetId);
        }
    }

    public static class ConversationTopEvent extends ConversationEvent {
        private final boolean top;

        public ConversationTopEvent(Conversation.ConversationType type, String targetId, boolean top) {
            super(type, targetId);
            this.top = top;
        }

        public boolean isTop() {
            return top;
        }
    }

    public static class DraftEvent extends ConversationEvent {
        private final String content;

        public DraftEvent(Conversation.ConversationType type, String targetId, String content) {
            super(type, targetId);
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    /** A message was read by its receiver, listened to, or could not be sent. */
    public static class MessageEvent {
        private final Message message;

        public MessageEvent(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }

    public static class ReadReceiptEvent extends MessageEvent {
        public ReadReceiptEvent(Message message) {
            super(message);
        }
    }

    public static class AudioListenedEvent extends MessageEvent {
        public AudioListenedEvent(Message message) {
            super(message);
        }
    }

    /** A message this user sent went out (RongIM's send posts it). */
    public static class MessageSendSuccessEvent extends MessageEvent {
        public MessageSendSuccessEvent(Message message) {
            super(message);
        }
    }

    public static class OnMessageSendErrorEvent extends MessageEvent {
        public OnMessageSendErrorEvent(Message message) {
            super(message);
        }
    }

    /** A message recalled by this user or by the other side. */
    public static class MessageRecallEvent {
        private final int messageId;
        private io.rong.message.RecallNotificationMessage recallNotificationMessage;
        private boolean recallSuccess;

        public MessageRecallEvent(int messageId) {
            this.messageId = messageId;
        }

        public MessageRecallEvent(int messageId, io.rong.message.RecallNotificationMessage notice, boolean success) {
            this(messageId);
            recallNotificationMessage = notice;
            recallSuccess = success;
        }

        public int getMessageId() {
            return messageId;
        }

        /** The notice shown in the recalled message's place. */
        public io.rong.message.RecallNotificationMessage getRecallNotificationMessage() {
            return recallNotificationMessage;
        }

        public boolean isRecallSuccess() {
            return recallSuccess;
        }
    }

    public static class RemoteMessageRecallEvent extends MessageRecallEvent {
        public RemoteMessageRecallEvent(int messageId) {
            super(messageId);
        }

        public RemoteMessageRecallEvent(int messageId, io.rong.message.RecallNotificationMessage notice) {
            super(messageId, notice, true);
        }
    }

    /** A receiver asks for (request) or gives (response) read receipts of a sent message. */
    public static class ReadReceiptRequestEvent {
        private final Conversation.ConversationType conversationType;
        private final String targetId;
        private final String messageUId;

        public ReadReceiptRequestEvent(Conversation.ConversationType type, String targetId, String messageUId) {
            this.conversationType = type;
            this.targetId = targetId;
            this.messageUId = messageUId;
        }

        public Conversation.ConversationType getConversationType() {
            return conversationType;
        }

        public String getTargetId() {
            return targetId;
        }

        public String getMessageUId() {
            return messageUId;
        }
    }

    public static class ReadReceiptResponseEvent extends ReadReceiptRequestEvent {
        private final java.util.HashMap<String, Long> responseUserIdList;

        public ReadReceiptResponseEvent(Conversation.ConversationType type, String targetId, String messageUId,
                                        java.util.HashMap<String, Long> responseUserIdList) {
            super(type, targetId, messageUId);
            this.responseUserIdList = responseUserIdList;
        }

        public java.util.HashMap<String, Long> getResponseUserIdList() {
            return responseUserIdList;
        }
    }

    /** A public service followed or unfollowed. */
    public static class PublicServiceFollowableEvent {
        private final boolean follow;

        public PublicServiceFollowableEvent(boolean follow) {
            this.follow = follow;
        }

        public boolean isFollow() {
            return follow;
        }
    }

    /** A voice message finished playing; continuously: play the next unheard one. */
    public static class PlayAudioEvent {
        public int messageId;
        public boolean continuously;

        public PlayAudioEvent(int messageId, boolean continuously) {
            this.messageId = messageId;
            this.continuously = continuously;
        }
    }

    /** A media message is being downloaded. */
    public static class OnReceiveMessageProgressEvent extends MessageEvent {
        private final int progress;

        public OnReceiveMessageProgressEvent(Message message, int progress) {
            super(message);
            this.progress = progress;
        }

        public int getProgress() {
            return progress;
        }
    }

    public static class MessageDeleteEvent {
        private final List<Integer> messageIds;

        public MessageDeleteEvent(List<Integer> messageIds) {
            this.messageIds = messageIds;
        }

        public List<Integer> getMessageIds() {
            return messageIds;
        }
    }

    /** A user put on or taken off the blacklist. */
    public static class AddToBlacklistEvent {
        private final String userId;

        public AddToBlacklistEvent(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static class RemoveFromBlacklistEvent extends AddToBlacklistEvent {
        public RemoveFromBlacklistEvent(String userId) {
            super(userId);
        }
    }

    public static class FileMessageEvent {
        private Message message;

        private int progress;

        public FileMessageEvent(Message message) {
            this.message = message;
        }

        public FileMessageEvent(Message message, int progress) {
            this(message);
            this.progress = progress;
        }

        public int getProgress() {
            return progress;
        }

        public Message getMessage() {
            return message;
        }
    }

    public static class OnReceiveMessageEvent {
        private Message message;

        private int left;

        public OnReceiveMessageEvent(Message message) {
            this.message = message;
        }

        /** left: how many more messages of the same batch follow this one. */
        public OnReceiveMessageEvent(Message message, int left) {
            this(message);
            this.left = left;
        }

        public int getLeft() {
            return left;
        }

        public Message getMessage() {
            return message;
        }
    }

    public static class ConversationBlackListEvent {
        private final String targetId;
        private final Conversation.ConversationType conversationType;
        private final RongIMClient.BlacklistStatus status;

        public ConversationBlackListEvent(String targetId, Conversation.ConversationType conversationType, RongIMClient.BlacklistStatus status) {
            this.targetId = targetId;
            this.conversationType = conversationType;
            this.status = status;
        }

        public String getTargetId() {
            return targetId;
        }

        public Conversation.ConversationType getConversationType() {
            return conversationType;
        }

        public RongIMClient.BlacklistStatus getStatus() {
            return status;
        }
    }

    public static class ConversationNotificationUpdatedEvent {
        private final String targetId;
        private final Conversation.ConversationType conversationType;

        public ConversationNotificationUpdatedEvent(String targetId, Conversation.ConversationType conversationType) {
            this.targetId = targetId;
            this.conversationType = conversationType;
        }

        public String getTargetId() {
            return targetId;
        }

        public Conversation.ConversationType getConversationType() {
            return conversationType;
        }
    }
}
