package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.text.TextUtils;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.listener.DownloadListener;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.resources.strings.DownloadTexts;

/** Stand-in for the BQMM emoji SDK's detail-page download observer (vendor SDK, not served): shows the shown package downloaded. */
public class EmojiDetailObserver implements DownloadListener {

    private final EmojiDetail screen;

    public EmojiDetailObserver(EmojiDetail screen) {
        this.screen = screen;
    }

    @Override
    public void onFinished(String packageCode, boolean success) {
        if (success && screen.emojiPackage != null && TextUtils.equals(screen.emojiPackage.getCode(), packageCode)) {
            screen.downloadButton.setCurrentText(DownloadTexts.downloaded);
            screen.downloadButton.setEnabled(false);
        }
    }
}
