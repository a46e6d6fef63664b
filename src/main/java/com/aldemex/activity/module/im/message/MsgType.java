/*
 * String keys: two message tag names and an "unknown" fallback.
 */
package com.aldemex.activity.module.im.message;

public class MsgType {
    public static final String TASK = "VK:TaskMsg";

    public static final String TEXT = "RC:TxtMsg";

    public static final String UNKNOWN = "unknown";
}
