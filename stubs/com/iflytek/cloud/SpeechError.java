// Stand-in for iFlytek MSC speech recognition (com.iflytek.cloud), a vendor SDK not served by Maven
// Central. There is no speech engine here: a recogniser starts, hears nothing and reports that no
// speech was found.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + " (" + errorCode + ")" : getMessage();
    }
}
