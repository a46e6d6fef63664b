/*
 * Holds the default notification settings that every builder subclass inherits as public, mutable
 * fields: high importance, sound, vibration and lights switched on, timestamp shown, white color
 * and a default message text.
 */
package com.sylanor.pusher.notify.builder;

import android.app.NotificationManager;
import android.graphics.Color;

public class BaseBuilder {
    public BaseBuilder() {
    }

    public static class BtnActionBean {

    }

    // 文本消息默认显示文字
    public CharSequence defaultText = "您有新的消息";
    // 时间显示
    public boolean showWhen = true;
    // 设置自定义的Notification
    public int flags = 0;

    // 重要级别
    public int importance = NotificationManager.IMPORTANCE_HIGH;
    // 通知音
    public boolean sound = true;
    // 震动
    public boolean vibrate = true;
    // 灯光
    public boolean lights = true;


    public boolean ongoing = false; // 顶置
    public boolean onlyAlertOnce = false;  // 只响一次
    public int color = Color.WHITE; // 背景颜色
    public boolean autoCancel = false; // 自动消失

}
