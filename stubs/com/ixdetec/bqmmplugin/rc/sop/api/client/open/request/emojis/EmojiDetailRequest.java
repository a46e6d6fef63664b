package com.ixdetec.bqmmplugin.rc.sop.api.client.open.request.emojis;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.EmojiRequests;

/**
 * Stand-in for the BQMM emoji SDK's emoji-detail request (vendor SDK, not served): the SDK asks its emoji cloud;
 * the stand-in has none and answers from the user's packages, an error when the emoji is not among them.
 */
public class EmojiDetailRequest {

    public interface Callback {
        void onSuccess(Emoji emoji);

        void onError();
    }

    public void request(String emojiCode, Callback callback) {
        Emoji emoji = EmojiRequests.getInstance().findEmoji(emojiCode);
        if (emoji == null) {
            callback.onError();
        } else {
            callback.onSuccess(emoji);
        }
    }
}
