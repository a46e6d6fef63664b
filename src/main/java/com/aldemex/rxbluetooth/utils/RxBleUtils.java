/*
 * Holds the application Context set by init, runs or cancels Runnables on the main thread through
 * one shared Handler, and converts between bytes and hex text. getContext returns null until init
 * has run.
 */
package com.aldemex.rxbluetooth.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 门禁蓝牙模块的 Context、主线程任务与十六进制转换
 */
public class RxBleUtils {

    private static Context context;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void init(Context ctx) {
        // Keeps the application context rather than the one passed in, so an Activity given here
        // is not held by the static field.
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void postTask(Runnable task) {
        HANDLER.post(task);
    }

    public static void postDelayTask(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }

    public static void removeTask(Runnable task) {
        // Cancels only pending posts of this same Runnable instance, so callers must keep the
        // reference they posted.
        HANDLER.removeCallbacks(task);
    }

    /**
     * 每个字节两位小写十六进制，例如 {0x0a, 0xff} 为 "0aff"；null 或空数组返回 null
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask keeps the value in 0..255; without it, byte -1 would print as "ffffffff".
            String hex = Integer.toHexString(b & 0xff);
            if (hex.length() < 2) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * 十六进制字符串转字节，奇数长度时最后一位舍去
     */
    public static byte[] hexStrToByte(String hex) {
        int len = hex.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            // Each pair of digits parses as 0..255 and the cast wraps high values, e.g. "ff" gives
            // 255, then (byte) -1. A non-hex pair throws NumberFormatException, and hex must not
            // be null.
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * 把十六进制表示的字节按 UTF-8 解成文字
     */
    public static String hexStringToString(String hex) {
        if (hex == null || hex.isEmpty()) {
            return null;
        }
        try {
            return new String(hexStrToByte(hex), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return null;
        }
    }
}
