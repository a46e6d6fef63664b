package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for the BQMM emoji SDK's shown message (vendor SDK, not served): its text, type and segments
 * ([text or code, "1" small emoji / "2" sticker / else text]).
 */
class EmojiMessage {

    final String content;
    private final String type;
    private final JSONArray messageArray;
    private final List<String> emojiCodes = new ArrayList<>();

    EmojiMessage(BQMMMessageText view, String text, String type, JSONArray messageList) throws JSONException {
        this.content = text;
        this.type = type;
        this.messageArray = messageList == null ? new JSONArray() : messageList;
        for (int i = 0; i < messageArray.length(); i++) {
            JSONArray group = messageArray.getJSONArray(i);
            String kind = group.getString(1);
            if ("1".equals(kind) || "2".equals(kind)) {
                emojiCodes.add(group.getString(0));
            }
        }
    }

    /** The emoji codes in the message, or null when it is text only. */
    List<String> getEmojiCodes() {
        return emojiCodes.isEmpty() ? null : emojiCodes;
    }

    String getMessageText() {
        return content;
    }

    JSONArray getMessageArray() {
        return messageArray;
    }

    @Override
    public int hashCode() {
        return Objects.hash(content, type, messageArray.toString());
    }
}
