package com.aldemex.rxbluetooth.utils;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * 接口签名：参数按键名排序拼成 k=v&amp;...，加上 key（与时间戳）后取 MD5 的大写十六进制
 */
public class RxBleSignUtils {

    public static String getNewSign(Map<?, ?> params, String key, long timestamp) {
        return md5(join(params) + "&key=" + key + "&timestamp=" + timestamp);
    }

    public static String getNewSign(Map<?, ?> params, String key) {
        return md5(join(params) + "&key=" + key);
    }

    private static String join(Map<?, ?> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> e : stringKeys(params).entrySet()) {
                if (e.getValue() == null || String.valueOf(e.getValue()).isEmpty()) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return sb.toString();
    }

    private static Map<String, Object> stringKeys(Map<?, ?> params) {
        Map<String, Object> map = new TreeMap<>();
        for (Map.Entry<?, ?> e : params.entrySet()) {
            map.put(String.valueOf(e.getKey()), e.getValue());
        }
        return map;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
