package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.view.View;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.EmojiPackageManager;

/** Stand-in for the BQMM emoji SDK's sort-page finish button (vendor SDK, not served): keeps the shown order and closes. */
public class SortButtonListener implements View.OnClickListener {

    private final EmojiPackageSort screen;

    public SortButtonListener(EmojiPackageSort screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (screen.adapter != null) {
            EmojiPackageManager.getInstance().setEmojiPackages(screen.adapter.getPackages());
        }
        screen.finish();
    }
}
