package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.view.View;
import android.widget.Toast;

/**
 * Stand-in for the BQMM emoji SDK's package row on the detail page (vendor SDK, not served): the SDK opens the
 * package's store page, which this tree lacks; the stand-in names the package.
 */
public class PackageClickListener implements View.OnClickListener {

    private final EmojiDetail screen;

    public PackageClickListener(EmojiDetail screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (screen.emojiPackage != null) {
            Toast.makeText(screen, screen.emojiPackage.getPackageName(), Toast.LENGTH_SHORT).show();
        }
    }
}
