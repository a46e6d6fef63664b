// Stand-in for iFlytek MSC speech recognition (com.iflytek.cloud), a vendor SDK not served by Maven
// Central. There is no speech engine here: a recogniser starts and hears what a test (SpeechRecognizer.heard)
// or a walk (-Dspeech.heard=...) says, as one dictation result; with nothing said it reports that no
// speech was found.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    private final Map<String, String> params = new HashMap<String, String>();

    public static SpeechRecognizer createRecognizer(Context context, Object initListener) {
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    /** The words the user says to the next recogniser that listens (a test's own input). */
    public static String heard;

    public int startListening(RecognizerListener listener) {
        String words = heard != null ? heard : System.getProperty("speech.heard", "");
        listener.onBeginOfSpeech();
        listener.onEndOfSpeech();
        if (words.isEmpty()) {
            listener.onError(new SpeechError(ErrorCode.ERROR_NO_MATCH, "no speech recognised"));
        } else {
            // the dictation result's JSON: one word with its one candidate
            listener.onResult(new RecognizerResult("{\"sn\":1,\"ls\":true,\"ws\":[{\"cw\":[{\"w\":"
                + org.json.JSONObject.quote(words) + "}]}]}"), true);
        }
        return ErrorCode.SUCCESS;
    }

    public void stopListening() {
    }

    public void cancel() {
    }

    public boolean destroy() {
        return true;
    }
}
