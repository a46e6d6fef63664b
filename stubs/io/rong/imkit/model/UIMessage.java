// Stand-in for RongCloud IM kit's UIMessage (io.rong.imkit.model; RongCloud repository only): a
// message as a conversation list shows it.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UIMessage {
    private Message message;
    private io.rong.imlib.model.UserInfo userInfo;
    private boolean nickName;
    private int progress;
    /** Set on the next unheard voice message so that its row starts playing it when bound. */
    public boolean continuePlayAudio;

    public static UIMessage obtain(Message message) {
        UIMessage uiMessage = new UIMessage();
        uiMessage.message = message;
        return uiMessage;
    }

    public Message getMessage() {
        return message;
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    public Conversation.ConversationType getConversationType() {
        return message.getConversationType();
    }

    public String getSenderUserId() {
        return message.getSenderUserId();
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    public long getSentTime() {
        return message.getSentTime();
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setContent(MessageContent content) {
        message.setContent(content);
    }

    public String getUId() {
        return message.getUId();
    }

    public Message.SentStatus getSentStatus() {
        return message.getSentStatus();
    }

    public void setSentStatus(Message.SentStatus status) {
        message.setSentStatus(status);
    }

    public Message.ReceivedStatus getReceivedStatus() {
        return message.getReceivedStatus();
    }

    public io.rong.imlib.model.ReadReceiptInfo getReadReceiptInfo() {
        return message.getReadReceiptInfo();
    }

    public void setReadReceiptInfo(io.rong.imlib.model.ReadReceiptInfo info) {
        message.setReadReceiptInfo(info);
    }

    /** The sender as shown on the row (a group nickname when isNickName). */
    public io.rong.imlib.model.UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(io.rong.imlib.model.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isNickName() {
        return nickName;
    }

    public void setNickName(boolean nickName) {
        this.nickName = nickName;
    }

    /** Upload or download progress of a media message, in percent. */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
