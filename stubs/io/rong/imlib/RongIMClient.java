// Stand-in for RongCloud IM SDK's RongIMClient (io.rong.imlib; RongCloud repository only): no IM
// cloud. connect takes the token the app's backend issued (the stand-in backend writes it as
// "<IM user id>:<secret>") and signs in as the user it names. Sent messages are kept in memory per conversation, so a conversation's history shows what
// was sent or handed in (inserted, delivered) in this process; the cloud's history is empty.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN, RC_NET_UNAVAILABLE, RC_NET_CHANNEL_INVALID, NOT_IN_DISCUSSION, NOT_IN_GROUP, FORBIDDEN_IN_GROUP,
        NOT_IN_CHATROOM, PARAMETER_ERROR, IPC_DISCONNECT, RC_CONN_ACK_TIMEOUT, RC_CONN_REFUSED, RC_CONN_SERVER_UNAVAILABLE
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode e);

        public abstract void onTokenIncorrect();
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode e);
    }

    public enum BlacklistStatus { IN_BLACK_LIST, NOT_IN_BLACK_LIST }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId,
                                   java.util.Collection<io.rong.imlib.TypingMessage.TypingStatus> statuses);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { CONNECTED, CONNECTING, DISCONNECTED, TOKEN_INCORRECT }

        void onChanged(ConnectionStatus status);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private String connectedUserId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;

    private final Map<String, List<Message>> messages = new HashMap<>();
    private final Map<String, String> drafts = new HashMap<>();
    private final Map<String, Conversation.ConversationNotificationStatus> notificationStatus = new HashMap<>();
    private final java.util.Set<String> blacklist = new java.util.HashSet<>();
    private static TypingStatusListener typingStatusListener;
    private int lastMessageId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    /** A token names its user before the first ':'; one without is refused. */
    public synchronized void connect(String token, ConnectCallback callback) {
        int colon = token == null ? -1 : token.indexOf(':');
        if (colon <= 0) {
            status = ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT;
            connectedUserId = null;
            if (callback != null) {
                callback.onTokenIncorrect();
            }
            return;
        }
        connectedUserId = token.substring(0, colon);
        status = ConnectionStatusListener.ConnectionStatus.CONNECTED;
        if (callback != null) {
            callback.onSuccess(connectedUserId);
        }
    }

    public synchronized void disconnect() {
        connectedUserId = null;
        status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    /** The connected user, else the signed-in user as the app reports it through RongIM's app callback. */
    public String getCurrentUserId() {
        if (connectedUserId != null) {
            return connectedUserId;
        }
        com.aldemex.AppCallback appCallback = io.rong.imkit.RongIM.getAppCallback();
        return appCallback == null ? null : appCallback.getUserId();
    }

    /** Keeps the message as sent by the current user and reports it attached, then sent. */
    public synchronized Message sendMessage(Message message, String pushContent, String pushData,
                                            IRongCallback.ISendMessageCallback callback) {
        message.setMessageId(++lastMessageId);
        message.setUId("msg-" + lastMessageId);
        message.setSenderUserId(getCurrentUserId());
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENDING);
        String k = key(message.getConversationType(), message.getTargetId());
        List<Message> list = messages.get(k);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(k, list);
        }
        list.add(message);
        if (callback != null) {
            callback.onAttached(message);
        }
        message.setSentStatus(Message.SentStatus.SENT);
        if (callback != null) {
            callback.onSuccess(message);
        }
        return message;
    }

    /** The conversation with the time of its latest message, or null when nothing was sent in it. */
    public synchronized void getConversation(Conversation.ConversationType type, String targetId,
                                             ResultCallback<Conversation> callback) {
        List<Message> list = messages.get(key(type, targetId));
        Conversation conversation = null;
        if (list != null && !list.isEmpty()) {
            conversation = latest(list);
        }
        if (callback != null) {
            callback.onSuccess(conversation);
        }
    }

    private static Conversation latest(List<Message> list) {
        Message last = list.get(list.size() - 1);
        Conversation conversation = Conversation.obtain(last.getConversationType(), last.getTargetId());
        conversation.setSentTime(last.getSentTime());
        conversation.setLatestMessage(last.getContent());
        return conversation;
    }

    /** Keeps a message in the conversation as sent by senderId, without sending it. */
    public synchronized Message insertMessage(Conversation.ConversationType type, String targetId, String senderId,
                                              io.rong.imlib.model.MessageContent content, ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setMessageId(++lastMessageId);
        message.setUId("msg-" + lastMessageId);
        message.setSenderUserId(senderId);
        message.setMessageDirection(senderId != null && senderId.equals(getCurrentUserId()) ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENT);
        String k = key(type, targetId);
        List<Message> list = messages.get(k);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(k, list);
        }
        list.add(message);
        if (callback != null) {
            callback.onSuccess(message);
        }
        return message;
    }

    /** Conversations of the given types (all when none are given) that hold messages, newest first. */
    public synchronized void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        List<Conversation.ConversationType> wanted = java.util.Arrays.asList(types);
        for (List<Message> list : messages.values()) {
            if (!list.isEmpty() && (wanted.isEmpty() || wanted.contains(list.get(0).getConversationType()))) {
                result.add(latest(list));
            }
        }
        java.util.Collections.sort(result, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /**
     * Up to count messages older than oldestMessageId (-1: from the newest), newest first. Answered on a
     * later turn of the main looper, as the SDK answers from its own thread.
     */
    public synchronized void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                                int count, ResultCallback<List<Message>> callback) {
        List<Message> list = messages.get(key(type, targetId));
        List<Message> page = new ArrayList<>();
        if (list != null) {
            for (int i = list.size() - 1; i >= 0 && page.size() < count; i--) {
                Message m = list.get(i);
                if (oldestMessageId < 0 || m.getMessageId() < oldestMessageId) {
                    page.add(m);
                }
            }
        }
        if (callback != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onSuccess(page));
        }
    }

    /** There is no cloud: its history is empty. */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime,
                                         int count, ResultCallback<List<Message>> callback) {
        if (callback != null) {
            callback.onSuccess(new ArrayList<Message>());
        }
    }

    public synchronized void getTextMessageDraft(Conversation.ConversationType type, String targetId,
                                                 ResultCallback<String> callback) {
        if (callback != null) {
            callback.onSuccess(drafts.get(key(type, targetId)));
        }
    }

    public synchronized void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content,
                                                  ResultCallback<Boolean> callback) {
        drafts.put(key(type, targetId), content);
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    /** Deletes the messages of these ids from whichever conversation holds them. */
    public synchronized void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        boolean deleted = false;
        for (List<Message> list : messages.values()) {
            for (java.util.Iterator<Message> it = list.iterator(); it.hasNext(); ) {
                int id = it.next().getMessageId();
                for (int wanted : messageIds) {
                    if (id == wanted) {
                        it.remove();
                        deleted = true;
                        break;
                    }
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(deleted);
        }
    }

    /** Keeps a received message's read/listened flags. */
    public synchronized void setMessageReceivedStatus(int messageId, Message.ReceivedStatus status, ResultCallback<Boolean> callback) {
        boolean found = false;
        for (List<Message> list : messages.values()) {
            for (Message m : list) {
                if (m.getMessageId() == messageId) {
                    m.setReceivedStatus(status);
                    found = true;
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(found);
        }
    }

    /** Received messages of the conversation that mention this user and are unread; no one mentions here. */
    public synchronized void getUnreadMentionedMessages(Conversation.ConversationType type, String targetId,
                                                        ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        List<Message> list = messages.get(key(type, targetId));
        if (list != null) {
            for (Message m : list) {
                io.rong.imlib.model.MentionedInfo info = m.getContent() == null ? null : m.getContent().getMentionedInfo();
                if (info != null && m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead()) {
                    result.add(m);
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /** Read receipts go to the other side through the IM cloud; there is no one connected to receive them. */
    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp) {
    }

    public void sendReadReceiptResponse(Conversation.ConversationType type, String targetId, List<Message> messageList,
                                        OperationCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Other devices of this user would learn the read time through the cloud; there are none. */
    public void syncConversationReadStatus(Conversation.ConversationType type, String targetId, long timestamp,
                                           OperationCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** No one else is there to see it. */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
    }

    /** Kept, but never called: no one else is connected to type. */
    public static void setTypingStatusListener(TypingStatusListener listener) {
        typingStatusListener = listener;
    }

    /** A conversation notifies until it is set otherwise. */
    public synchronized void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                               ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus status = notificationStatus.get(key(type, targetId));
        callback.onSuccess(status == null ? Conversation.ConversationNotificationStatus.NOTIFY : status);
    }

    public synchronized void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                               Conversation.ConversationNotificationStatus status,
                                                               ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        notificationStatus.put(key(type, targetId), status);
        if (callback != null) {
            callback.onSuccess(status);
        }
    }

    public synchronized void getBlacklistStatus(String userId, ResultCallback<BlacklistStatus> callback) {
        callback.onSuccess(blacklist.contains(userId) ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST);
    }

    public synchronized void addToBlacklist(String userId, OperationCallback callback) {
        blacklist.add(userId);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized void removeFromBlacklist(String userId, OperationCallback callback) {
        blacklist.remove(userId);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Drops the conversation's messages; it leaves the conversation list with them. */
    public synchronized void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        messages.remove(key(type, targetId));
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        clearMessages(type, targetId, callback);
    }
}
