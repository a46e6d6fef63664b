package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store.EmojiDetail;

/**
 * Stand-in for the BQMM emoji SDK's message-view click handler (vendor SDK, not served): a tap on a one-emoji
 * message with details opens the emoji's detail page; other taps go to the app's listener.
 */
class EmojiClickHandler implements View.OnClickListener {

    boolean hasDetail;
    boolean drawablesReady;
    private String emojiCode;
    private View.OnClickListener clickListener;

    private final Context context;

    EmojiClickHandler(Context context) {
        this.context = context;
    }

    void setEmojiCode(String emojiCode) {
        this.emojiCode = emojiCode;
    }

    void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (emojiCode != null && hasDetail && drawablesReady) {
            Intent intent = new Intent(context, EmojiDetail.class).putExtra("Emoji_Detail_Code", emojiCode);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
