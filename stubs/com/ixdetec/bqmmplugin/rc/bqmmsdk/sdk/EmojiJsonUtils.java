package com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk;

import org.json.JSONArray;

/**
 * Stand-in for the BQMM emoji SDK's message JSON helper (vendor SDK, not served): the plain text of an emoji message
 * (text segments as they are, emojis as "[code]").
 */
public class EmojiJsonUtils {

    public static String toMessageText(JSONArray messageList) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < messageList.length(); i++) {
            JSONArray group = messageList.optJSONArray(i);
            if (group == null) {
                continue;
            }
            String kind = group.optString(1);
            String value = group.optString(0);
            text.append("1".equals(kind) || "2".equals(kind) ? "[" + value + "]" : value);
        }
        return text.toString();
    }
}
