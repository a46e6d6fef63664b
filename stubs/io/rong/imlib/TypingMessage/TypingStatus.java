// Stand-in for RongCloud IM SDK's TypingStatus (io.rong.imlib.TypingMessage; RongCloud repository
// only): who is typing which kind of message. No one else is connected, so none is ever reported.
package io.rong.imlib.TypingMessage;

public class TypingStatus {
    private final String userId;
    private final String typingContentType;

    public TypingStatus(String userId, String typingContentType) {
        this.userId = userId;
        this.typingContentType = typingContentType;
    }

    public String getUserId() {
        return userId;
    }

    public String getTypingContentType() {
        return typingContentType;
    }
}
