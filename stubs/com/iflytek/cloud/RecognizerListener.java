// Stand-in for iFlytek MSC speech recognition (com.iflytek.cloud), a vendor SDK not served by Maven
// Central. There is no speech engine here: a recogniser starts, hears nothing and reports that no
// speech was found.
package com.iflytek.cloud;

import android.os.Bundle;

/** Both callback forms the code uses: volume/event of the older SDK and of the newer one. */
public interface RecognizerListener {
    void onBeginOfSpeech();

    void onError(SpeechError error);

    void onEndOfSpeech();

    void onResult(RecognizerResult results, boolean isLast);

    default void onVolumeChanged(int volume) {
    }

    default void onVolumeChanged(int volume, byte[] data) {
    }

    default void onEvent(int eventType, int arg1, int arg2, String msg) {
    }

    default void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }
}
