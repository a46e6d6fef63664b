/*
 * Base for many events here. It holds one int status code, which defaults to CODE_SUCCESS (0), and
 * isSuccess is true only while that code equals 0.
 */
package com.aldemex.activity.model.event;

public class BaseEvent {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAIL = -1;
    private int mCode;

    public BaseEvent() {
        this(CODE_SUCCESS);
    }

    public BaseEvent(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    /**
     * Any code other than 0 counts as failure, not just CODE_FAIL; for example, code 3 gives
     * false.
     */
    public boolean isSuccess() {
        return mCode == CODE_SUCCESS;
    }
    public void setCode(int code) {
        this.mCode = code;
    }
}
