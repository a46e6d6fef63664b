// Stand-in for RongCloud IM kit's ConversationKey (io.rong.imkit.model; RongCloud repository only):
// a conversation's target and type as one cache key.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class ConversationKey {
    private final String key;

    private ConversationKey(String key) {
        this.key = key;
    }

    public static ConversationKey obtain(String targetId, Conversation.ConversationType type) {
        return new ConversationKey(targetId + type);
    }

    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConversationKey && key.equals(((ConversationKey) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
