/*
 * Carries a result code for an event and defaults to CODE_SUCCESS; isSuccess is true only for code
 * 0, so any other value, not just CODE_FAIL, counts as failure.
 */
package com.sylanor.fragmentevent;

/**
 * 事件载体基类
 */
public class EventObject<T extends BaseEventFragment> {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAIL = -1;
    int mCode;

    public EventObject() {
        this(CODE_SUCCESS);
    }

    public EventObject(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    public boolean isSuccess() {
        return mCode == CODE_SUCCESS;
    }

    public void setCode(int code) {
        mCode = code;
    }

}
