// Stand-in for iFlytek MSC speech recognition (com.iflytek.cloud), a vendor SDK not served by Maven
// Central. There is no speech engine here: a recogniser starts, hears nothing and reports that no
// speech was found.
package com.iflytek.cloud;

public class RecognizerResult {

    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
