package com.aldemex.activity.utils;

import android.os.Message;

/** The request id a screen's handler message carries (its what). */
public class MessageUtils {

    public static int getRequestId(Message msg) {
        return msg.what;
    }

    public static Message obtain(int requestId) {
        return Message.obtain(null, requestId);
    }
}
