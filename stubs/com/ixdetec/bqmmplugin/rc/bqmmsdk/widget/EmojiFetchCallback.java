/*
 * Ignores answers that arrive after the view has moved to another message text; otherwise it walks
 * the segments in order, and any JSON error leaves msg.obj null before msg goes to the view's
 * handler.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.os.Message;
import android.text.TextUtils;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.Emoji;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the BQMM emoji SDK's emoji-fetch answer (vendor SDK, not served): turns the message's segments into
 * text and the fetched emojis and hands them to the view's handler; none when an emoji is missing.
 */
public class EmojiFetchCallback {

    private final BQMMMessageText view;
    private final Message msg;
    private final String viewMessage;

    EmojiFetchCallback(BQMMMessageText view, Message msg, String viewMessage) {
        this.view = view;
        this.msg = msg;
        this.viewMessage = viewMessage;
    }

    public void onEmojis(List<Emoji> emojis) {
        if (view.currentMessage == null || !TextUtils.equals(view.currentMessage.content, viewMessage)) {
            return;
        }
        List<Object> segment = new ArrayList<>();
        try {
            JSONArray array = view.currentMessage.getMessageArray();
            for (int i = 0; i < array.length(); i++) {
                JSONArray group = array.getJSONArray(i);
                String kind = group.getString(1);
                if ("1".equals(kind) || "2".equals(kind)) {
                    Emoji found = find(emojis, group.getString(0));
                    if (found == null) {
                        segment = null;
                        break;
                    }
                    segment.add(found);
                } else {
                    segment.add(group.getString(0));
                }
            }
        } catch (JSONException e) {
            segment = null;
        }
        msg.obj = segment;
        view.getMsgHandler().sendMessage(msg);
    }

    private static Emoji find(List<Emoji> emojis, String code) {
        for (Emoji emoji : emojis) {
            if (TextUtils.equals(emoji.getCode(), code) || TextUtils.equals(emoji.getImageUrl(), code)) {
                return emoji;
            }
        }
        return null;
    }
}
