// Stand-in for RongCloud IM kit's ConversationInfo (io.rong.imkit.model; RongCloud repository
// only): a conversation's type and target.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class ConversationInfo {
    private Conversation.ConversationType conversationType;
    private String targetId;

    public static ConversationInfo obtain(Conversation.ConversationType type, String targetId) {
        ConversationInfo info = new ConversationInfo();
        info.conversationType = type;
        info.targetId = targetId;
        return info;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }
}
