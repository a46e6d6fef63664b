/*
 * Message type names, matched against the type names of received messages.
 */
package com.aldemex.activity.module.im.rc.message;

public class MsgType {
    public final static String TASK ="VK:TaskMsg";//任务消息
    public final static String TEXT ="RC:TxtMsg";
    public final static String UNKNOWN="unknown";//未知消息类型
}
