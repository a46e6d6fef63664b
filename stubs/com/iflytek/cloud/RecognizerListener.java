// Stand-in for iFlytek MSC speech recognition (com.iflytek.cloud), a vendor SDK not served by Maven
// Central. There is no speech engine here: a recogniser starts, hears nothing and reports that no
// speech was found.
package com.iflytek.cloud;

public interface RecognizerListener {
    void onBeginOfSpeech();

    void onError(SpeechError error);

    void onEndOfSpeech();

    void onResult(RecognizerResult results, boolean isLast);

    void onVolumeChanged(int volume);

    void onEvent(int eventType, int arg1, int arg2, String msg);
}
