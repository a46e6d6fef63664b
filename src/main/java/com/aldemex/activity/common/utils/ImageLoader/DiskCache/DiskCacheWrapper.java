/*
 * Provides one shared DiskLruCacheWrapper over a directory and size limit. getInstance builds it
 * on the first call and returns that same object afterwards, ignoring later arguments. The
 * constructor also looks up Glide's internal engine key class by name and logs when the lookup
 * fails.
 */
package com.aldemex.activity.common.utils.ImageLoader.DiskCache;

import android.util.Log;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

public class DiskCacheWrapper extends DiskLruCacheWrapper {

    public Class<?> engineKeyClass;

    public static DiskCacheWrapper instance;

    public DiskCacheWrapper(File directory, int maxSize) {
        super(directory, maxSize);
        try {
            engineKeyClass = Class.forName("com.bumptech.glide.load.engine.EngineKey");
        } catch (Exception e) {
            Log.e("disk", e.getMessage().toString());
        }
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized DiskCache getInstance(File directory, int diskCacheSize) {
        if (instance == null) {
            instance = new DiskCacheWrapper(directory, diskCacheSize);
        }
        return instance;
    }

    @Override
    public void put(Key key, Writer writer) {
        super.put(key, writer);
    }
}
