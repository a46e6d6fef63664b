package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.EmojiPackage;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.dragsort.DropListener;

import java.util.List;

/** Stand-in for the BQMM emoji SDK's sort-page drop handler (vendor SDK, not served): moves the package in the shown list. */
public class SortDropListener implements DropListener {

    private final EmojiPackageSort screen;

    public SortDropListener(EmojiPackageSort screen) {
        this.screen = screen;
    }

    @Override
    public void drop(int from, int to) {
        if (screen.adapter == null || from == to) {
            return;
        }
        List<EmojiPackage> packages = screen.adapter.getPackages();
        packages.add(to, packages.remove(from));
        screen.adapter.setPackages(packages);
    }
}
