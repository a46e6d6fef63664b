// Stand-in for RongCloud IM kit's AudioRecordManager (io.rong.imkit.manager; RongCloud repository
// only), in this app's kit shape: no recording device; a recording holds no sound, so stopping it
// sends nothing.
package io.rong.imkit.manager;

import android.os.Message;
import android.view.View;

import com.aldemex.Callback;

import io.rong.imlib.model.Conversation;

public class AudioRecordManager {
    private static final AudioRecordManager INSTANCE = new AudioRecordManager();
    private boolean recording;
    private boolean cancelling;

    public static AudioRecordManager getInstance() {
        return INSTANCE;
    }

    public void startRecord(View rootView, Conversation.ConversationType type, String targetId, Callback<Message> callback) {
        recording = true;
        cancelling = false;
    }

    public void willCancelRecord() {
        cancelling = true;
    }

    public void continueRecord() {
        cancelling = false;
    }

    public void stopRecord() {
        recording = false;
    }

    /** The conversation closed: a recording in progress is dropped. */
    public void destroyRecord() {
        recording = false;
        cancelling = false;
    }
}
