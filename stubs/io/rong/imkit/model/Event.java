// Stand-in for RongCloud IM kit's Event (io.rong.imkit.model; RongCloud repository only): the
// events the kit posts.
package io.rong.imkit.model;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class Event {
    /** A conversation's unread count changed (the kit posts it; subscribers only take note). */
    public static class ConversationUnreadEvent {
    }

    public static class FileMessageEvent {
        private Message message;

        public FileMessageEvent(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }

    public static class OnReceiveMessageEvent {
        private Message message;

        public OnReceiveMessageEvent(Message message) {
            this.message = message;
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
