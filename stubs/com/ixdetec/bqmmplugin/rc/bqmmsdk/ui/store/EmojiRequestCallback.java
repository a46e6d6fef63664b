package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.text.TextUtils;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmplugin.rc.sop.api.client.open.request.emojis.EmojiDetailRequest;

/** Stand-in for the BQMM emoji SDK's detail-page emoji answer (vendor SDK, not served): asks for the emoji's package next, or shows the error state. */
public class EmojiRequestCallback implements EmojiDetailRequest.Callback {

    private final EmojiDetail screen;

    public EmojiRequestCallback(EmojiDetail screen) {
        this.screen = screen;
    }

    @Override
    public void onSuccess(Emoji emoji) {
        screen.emoji = emoji;
        if (TextUtils.isEmpty(emoji.getPackageCode())) {
            screen.showGif(screen.emojiCode);
        } else {
            screen.requestEmojiDetail(emoji.getPackageCode());
        }
    }

    @Override
    public void onError() {
        screen.showGif(screen.emojiCode);
        screen.showErrorState();
    }
}
