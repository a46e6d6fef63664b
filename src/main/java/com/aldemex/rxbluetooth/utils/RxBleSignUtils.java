/*
 * Signs requests by concatenating text and hashing it with MD5. The Map overloads first turn the
 * map into JSON text, and the two-argument form leaves the timestamp out.
 */
package com.aldemex.rxbluetooth.utils;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.Map;

/**
 * 接口签名：请求体（参数为 JSON）后接 key 与时间戳，取 MD5 的大写十六进制
 */
public class RxBleSignUtils {

    public static String getNewSign(String body, String key, long timestamp) {
        return md5(body + key + timestamp);
    }

    public static String getNewSign(Map<?, ?> params, String key, long timestamp) {
        return getNewSign(toJson(params), key, timestamp);
    }

    public static String getNewSign(Map<?, ?> params, String key) {
        return md5(toJson(params) + key);
    }

    private static String toJson(Map<?, ?> params) {
        // A null map signs the same as an empty one, as "{}".
        return params == null ? "{}" : new JSONObject(params).toString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps each byte unsigned, so byte -1 becomes "FF"; every byte
                // gives exactly two digits, 32 in all.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
