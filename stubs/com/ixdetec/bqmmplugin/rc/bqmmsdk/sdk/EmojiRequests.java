package com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk;

import android.text.TextUtils;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.EmojiPackage;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.EmojiFetchCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the BQMM emoji SDK's emoji requests (vendor SDK, not served): the SDK asks its emoji cloud; the
 * stand-in has none and answers from the user's packages (EmojiPackageManager), the emojis found.
 */
public class EmojiRequests {

    private static final EmojiRequests INSTANCE = new EmojiRequests();

    public static EmojiRequests getInstance() {
        return INSTANCE;
    }

    public void fetchEmojis(List<String> codes, EmojiFetchCallback callback) {
        List<Emoji> found = new ArrayList<>();
        for (String code : codes) {
            Emoji emoji = findEmoji(code);
            if (emoji != null) {
                found.add(emoji);
            }
        }
        callback.onEmojis(found);
    }

    /** The emoji of the user's packages with this code (or picture address), or null. */
    public Emoji findEmoji(String code) {
        for (EmojiPackage pack : EmojiPackageManager.getInstance().getEmojiPackages()) {
            if (pack.getEmojis() == null) {
                continue;
            }
            for (Emoji emoji : pack.getEmojis()) {
                if (TextUtils.equals(emoji.getCode(), code) || TextUtils.equals(emoji.getImageUrl(), code)) {
                    return emoji;
                }
            }
        }
        return null;
    }
}
