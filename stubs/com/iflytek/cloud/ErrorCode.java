// Stand-in for iFlytek MSC speech recognition (com.iflytek.cloud), a vendor SDK not served by Maven
// Central. There is no speech engine here: a recogniser starts, hears nothing and reports that no
// speech was found.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int ERROR_NO_MATCH = 10118;
}
