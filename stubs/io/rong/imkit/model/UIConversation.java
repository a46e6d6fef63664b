// Stand-in for RongCloud IM kit's UIConversation (io.rong.imkit.model; RongCloud repository
// only): how unread messages are shown in the conversation list.
package io.rong.imkit.model;

public class UIConversation {
    public enum UnreadRemindType { NO_REMIND, REMIND_ONLY, REMIND_WITH_COUNTING }
}
