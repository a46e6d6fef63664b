// Stand-in for RongCloud IM kit's RongMentionManager (io.rong.imkit.mention; RongCloud repository
// only): tracks the conversation an input box writes to; no one is picked for mention, so a sent
// text mentions no one.
package io.rong.imkit.mention;

import android.widget.EditText;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    private EditText editText;

    public void createInstance(Conversation.ConversationType type, String targetId, EditText editText) {
        this.editText = editText;
    }

    /** Writes "@name " into the input box last set up. */
    public void mentionMember(io.rong.imlib.model.UserInfo userInfo) {
        if (editText != null && userInfo != null) {
            editText.append("@" + userInfo.getName() + " ");
        }
    }

    /** The conversation's input box is gone. */
    public void destroyInstance(Conversation.ConversationType type, String targetId) {
        editText = null;
    }

    /** No member list is kept to pick from on "@": typing changes nothing here. */
    public void onTextEdit(Conversation.ConversationType type, String targetId, int start, int count, String text) {
    }

    /** No mention block is kept to delete whole: the key deletes one character, as usual. */
    public void onDeleteClick(Conversation.ConversationType type, String targetId, EditText editText, int cursorPos) {
    }

    public MentionedInfo onSendButtonClick() {
        return null;
    }
}
