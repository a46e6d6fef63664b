// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud; no Maven artifact): recogniser callbacks, in both the
// older (volume, String event) and newer (volume with data, Bundle event) forms.
package com.iflytek.cloud;

import android.os.Bundle;

public interface RecognizerListener {
    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);

    default void onVolumeChanged(int volume) {
    }

    default void onVolumeChanged(int volume, byte[] data) {
    }

    default void onEvent(int eventType, int arg1, int arg2, String msg) {
    }

    default void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }
}
