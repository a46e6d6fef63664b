package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the BQMM emoji SDK's message-view click handler (vendor SDK, not served): a tap goes to the app's
 * listener (the SDK's emoji detail page, for a one-emoji message, is not built).
 */
class EmojiClickHandler implements View.OnClickListener {

    boolean hasDetail;
    boolean drawablesReady;
    private String emojiCode;
    private View.OnClickListener clickListener;

    EmojiClickHandler(Context context) {
    }

    void setEmojiCode(String emojiCode) {
        this.emojiCode = emojiCode;
    }

    void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
