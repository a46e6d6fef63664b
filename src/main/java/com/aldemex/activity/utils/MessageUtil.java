/*
 * Sets the what code of a handler Message in place.
 */
package com.aldemex.activity.utils;

import android.os.Message;

public class MessageUtil {

    public static void setWhat(Message msg, int what) {
        msg.what = what;
    }
}
