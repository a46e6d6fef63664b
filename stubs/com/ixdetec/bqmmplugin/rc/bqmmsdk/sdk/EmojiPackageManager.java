package com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.EmojiPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Stand-in for the BQMM emoji SDK's store of the user's emoji packages (vendor SDK, not served): the
 * packages in their order, in memory; observers hear of each change.
 */
public class EmojiPackageManager extends Observable {

    private static final EmojiPackageManager INSTANCE = new EmojiPackageManager();
    private final List<EmojiPackage> packages = new ArrayList<>();

    public static EmojiPackageManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<EmojiPackage> getEmojiPackages() {
        return new ArrayList<>(packages);
    }

    /** Keeps the packages in the given order (their sortOrder follows it) and tells the observers. */
    public void setEmojiPackages(List<EmojiPackage> ordered) {
        synchronized (this) {
            packages.clear();
            packages.addAll(ordered);
            for (int i = 0; i < packages.size(); i++) {
                packages.get(i).setSortOrder(i);
            }
        }
        setChanged();
        notifyObservers();
    }
}
