// Stand-in for RongCloud IM SDK's Message (io.rong.imlib.model; RongCloud repository only): the
// envelope of a message body, with the ids and times the in-memory RongIMClient gives it.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a message body and its envelope fields behind plain getters and setters; obtain fills only
 * target, type and content, leaving direction SEND, status SENDING and received flag 0. The parcel
 * form writes every field except the received flags and read-receipt info, so after a round trip
 * those come back as flag 0 and null, and a conversation type of -1 stands for none.
 */
public class Message implements Parcelable {
    public enum MessageDirection { SEND, RECEIVE }

    public enum SentStatus { SENDING, FAILED, SENT, RECEIVED, READ, DESTROYED, CANCELED }

    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;
    private int messageId;
    private String senderUserId;
    private long sentTime;
    private long receivedTime;
    private String extra;
    private String uId;
    private MessageDirection messageDirection = MessageDirection.SEND;
    private SentStatus sentStatus = SentStatus.SENDING;
    private ReceivedStatus receivedStatus = new ReceivedStatus(0);
    private ReadReceiptInfo readReceiptInfo;

    /** A received message's flags: read, listened (voice). */
    public static class ReceivedStatus {
        private int flag;

        public ReceivedStatus(int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }

        /**
         * Bit 1 of the flag marks read and bit 2 listened; the setters only add bits, so a flag of
         * 3 reads as both.
         */
        public boolean isRead() {
            return (flag & 1) != 0;
        }

        public void setRead() {
            flag |= 1;
        }

        public boolean isListened() {
            return (flag & 2) != 0;
        }

        public void setListened() {
            flag |= 2;
        }

        @Override
        public String toString() {
            return "ReceivedStatus(" + flag + ")";
        }
    }

    public ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public ReadReceiptInfo getReadReceiptInfo() {
        return readReceiptInfo;
    }

    public void setReadReceiptInfo(ReadReceiptInfo readReceiptInfo) {
        this.readReceiptInfo = readReceiptInfo;
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    /** The content's type name, as its MessageTag gives it ("RC:TxtMsg"), or null. */
    public String getObjectName() {
        io.rong.imlib.MessageTag tag = content == null ? null : content.getClass().getAnnotation(io.rong.imlib.MessageTag.class);
        return tag == null ? null : tag.value();
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(targetId);
        dest.writeInt(conversationType == null ? -1 : conversationType.getValue());
        dest.writeParcelable(content, flags);
        dest.writeInt(messageId);
        dest.writeString(senderUserId);
        dest.writeLong(sentTime);
        dest.writeLong(receivedTime);
        dest.writeString(extra);
        dest.writeString(uId);
        dest.writeInt(messageDirection.ordinal());
        dest.writeInt(sentStatus.ordinal());
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            Message message = new Message();
            message.targetId = in.readString();
            int type = in.readInt();
            message.conversationType = type < 0 ? null : Conversation.ConversationType.setValue(type);
            message.content = in.readParcelable(Message.class.getClassLoader());
            message.messageId = in.readInt();
            message.senderUserId = in.readString();
            message.sentTime = in.readLong();
            message.receivedTime = in.readLong();
            message.extra = in.readString();
            message.uId = in.readString();
            message.messageDirection = MessageDirection.values()[in.readInt()];
            message.sentStatus = SentStatus.values()[in.readInt()];
            return message;
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
