package com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.EmojiPackage;

import java.util.List;

/** Stand-in for the BQMM emoji SDK's package store (vendor SDK, not served): the downloaded packages are the user's packages. */
public class PackageStore {

    private static final PackageStore INSTANCE = new PackageStore();

    public static PackageStore getInstance() {
        return INSTANCE;
    }

    public List<EmojiPackage> getDownloadedPackages() {
        return EmojiPackageManager.getInstance().getEmojiPackages();
    }
}
