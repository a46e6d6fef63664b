// Stand-in for RongCloud IM SDK's ReadReceiptMessage (io.rong.message; RongCloud repository only):
// the receiver read the messages sent up to a time.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:ReadNtf")
public class ReadReceiptMessage extends MessageContent {
    private final long lastMessageSendTime;

    public ReadReceiptMessage(long lastMessageSendTime) {
        this.lastMessageSendTime = lastMessageSendTime;
    }

    public long getLastMessageSendTime() {
        return lastMessageSendTime;
    }

    @Override
    public byte[] encode() {
        return String.valueOf(lastMessageSendTime).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeLong(lastMessageSendTime);
    }
}
