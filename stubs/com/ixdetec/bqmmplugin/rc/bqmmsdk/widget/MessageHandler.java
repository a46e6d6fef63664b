package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

/**
 * Stand-in for the BQMM emoji SDK's message-view handler (vendor SDK, not served): 112 shows the fetched emojis
 * (msg.obj, the segments) if the view still shows that message; 113 marks the drawables ready.
 */
class MessageHandler extends Handler {

    private final BQMMMessageText view;

    MessageHandler(BQMMMessageText view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        if (msg.what == 112 && view.currentMessage != null && msg.arg1 == view.currentMessage.hashCode()) {
            view.setEmojiList((List<Object>) msg.obj);
        } else if (msg.what == 113) {
            view.markDrawablesReady();
        }
    }
}
