// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud; no Maven artifact): result codes.
package com.iflytek.cloud;

public final class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int ERROR_ENGINE_NOT_SUPPORTED = 21001;

    private ErrorCode() {
    }
}
