package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.view.View;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.EmojiPackage;
import com.ixdetec.bqmmplugin.rc.sop.api.client.open.request.packages.PackageDetailRequest;

/** Stand-in for the BQMM emoji SDK's detail-page package answer (vendor SDK, not served): keeps the package, or shows the error state. */
public class PackageRequestCallback implements PackageDetailRequest.Callback {

    private final EmojiDetail screen;

    public PackageRequestCallback(EmojiDetail screen) {
        this.screen = screen;
    }

    @Override
    public void onSuccess(EmojiPackage emojiPackage) {
        screen.emojiPackage = emojiPackage;
        screen.progressBar.setVisibility(View.GONE);
        screen.showGif(screen.emojiCode);
        screen.reportPreviewEvent(emojiPackage.getCode(), null, screen.emojiCode, true);
    }

    @Override
    public void onError() {
        screen.progressBar.setVisibility(View.GONE);
        screen.showGif(screen.emojiCode);
        screen.showErrorState();
        screen.reportPreviewEvent(null, screen.emojiCode, screen.emojiCode, false);
    }
}
