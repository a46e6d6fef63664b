/*
 * Static helpers for hex and text conversion, plus a shared Handler for timed callbacks. init must
 * run before post, postDelayed or cancel, since those use the handler it creates. new Handler()
 * binds to the calling thread's Looper, so init belongs on a thread that has one.
 */
package com.dalvoza.vrble;

import android.content.Context;
import android.os.Handler;

public class VrBleUtils {
    public static Context context;
    public static Handler handler;

    /**
     * 左侧补0，例如000000C435
     */
    public static String padLeft(String str, int strLength) {
        // Prepends one zero per pass until the length is reached, so padLeft("c435", 8) gives
        // "0000c435". A string already that long or longer comes back unchanged.
        int strLen = str.length();
        if (strLen >= strLength) {
            return str;
        }
        while (strLen < strLength) {
            str = new StringBuffer().append("0").append(str).toString();
            strLen = str.length();
        }
        return str;
    }

    /**
     * 将byte[]转换成16进制的String字符串
     */
    public static String bytesToHex(byte[] bArr) {
        StringBuilder sb = new StringBuilder("");
        if (bArr == null || bArr.length <= 0) {
            return null;
        }
        // Each byte widens to a sign-extended int, so masking with 255 turns -1 into 255, giving
        // "ff". A value like 10 gives "a", which gets a leading zero to become "0a".
        for (int i : bArr) {
            String hexString = Integer.toHexString(i & 255);
            // 注意此处的判断是关键
            if (hexString.length() < 2) {
                // 补零
                sb.append(0);
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    /**
     * 将16进制的string还原为文本
     *
     * @param str "C4F0E4E4" 也可以是 "C4 F0 E4 E4"
     * @return 返回text 类型的文本数据
     */
    public static String hexToText(String str) {
        if (str == null || str.equals("")) {
            return null;
        }
        str = str.replace(" ", "");
        // An odd trailing digit is dropped by the integer division, and a pair that fails to parse
        // leaves its byte at 0.
        int num = str.length() / 2; // 出来的长度才是正确的转换数据
        byte[] byteArray = new byte[num];
        for (int i = 0; i < num; i++) {
            String subStr = str.substring(i * 2, i * 2 + 2);
            try {
                byteArray[i] = (byte) (Integer.parseInt(subStr, 16) & 255);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If decoding fails, the space-stripped hex input is returned instead of text.
        try {
            str = new String(byteArray, "gbk");
            new String();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }


    public static void init(Context context1) {
        context = context1;
        handler = new Handler();
    }

    public static void postDelayed(final Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void post(final Runnable runnable) {
        handler.post(runnable);
    }

    public static void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
