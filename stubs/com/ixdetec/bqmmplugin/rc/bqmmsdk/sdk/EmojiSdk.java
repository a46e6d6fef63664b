/*
 * Codes match a package's code or name, or an emoji's code or picture address; no match yields an
 * empty list.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk;

import android.text.TextUtils;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.EmojiPackage;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the BQMM emoji SDK's entry (vendor SDK, not served): looks packages and emojis up among the user's packages. */
public class EmojiSdk {

    private static final EmojiSdk INSTANCE = new EmojiSdk();

    public static EmojiSdk getInstance() {
        return INSTANCE;
    }

    public List<EmojiPackage> getPackagesByCode(String code) {
        List<EmojiPackage> found = new ArrayList<>();
        for (EmojiPackage pack : EmojiPackageManager.getInstance().getEmojiPackages()) {
            if (TextUtils.equals(pack.getCode(), code) || TextUtils.equals(pack.getPackageName(), code)) {
                found.add(pack);
            }
        }
        return found;
    }

    public List<Emoji> getEmojisByCode(String code) {
        List<Emoji> found = new ArrayList<>();
        Emoji emoji = EmojiRequests.getInstance().findEmoji(code);
        if (emoji != null) {
            found.add(emoji);
        }
        return found;
    }
}
