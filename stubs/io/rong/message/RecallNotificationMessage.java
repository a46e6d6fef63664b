// Stand-in for RongCloud IM SDK's RecallNotificationMessage (io.rong.message; RongCloud repository
// only): the notice shown in place of a recalled message.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:RcNtf")
public class RecallNotificationMessage extends MessageContent {
    private final String operatorId;

    public RecallNotificationMessage(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    @Override
    public byte[] encode() {
        return String.valueOf(operatorId).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(operatorId);
    }
}
