/*
 * Decodes Base64 text with Android's default flags; malformed input throws
 * IllegalArgumentException.
 */
package com.aldemex.rxbluetooth;

/**
 * 设备密钥的 Base64 解码
 */
public class Base64 {

    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
