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

    public MentionedInfo onSendButtonClick() {
        return null;
    }
}
