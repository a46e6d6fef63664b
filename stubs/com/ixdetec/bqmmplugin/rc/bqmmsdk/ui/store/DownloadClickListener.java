package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.view.View;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.EmojiPackage;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.DownloadNotifier;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.EmojiPackageManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.utils.DownloadStatus;

import java.util.List;

/**
 * Stand-in for the BQMM emoji SDK's download button on the detail page (vendor SDK, not served): the package joins
 * the user's packages (the stand-in has no files to fetch) and the download listeners hear of it.
 */
public class DownloadClickListener implements View.OnClickListener {

    private final EmojiDetail screen;

    public DownloadClickListener(EmojiDetail screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        EmojiPackage pack = screen.emojiPackage;
        if (pack == null) {
            return;
        }
        List<EmojiPackage> packages = EmojiPackageManager.getInstance().getEmojiPackages();
        packages.add(pack);
        EmojiPackageManager.getInstance().setEmojiPackages(packages);
        DownloadStatus.getInstance().setStatus(pack.getPackageName(), "downloaded");
        DownloadNotifier.getInstance().notifyFinished(pack.getCode(), true);
    }
}
