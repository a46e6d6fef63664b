/*
 * Turns a Glide key into a hex SHA-256 string and remembers results in an LRU cache guarded by
 * that cache's own monitor.
 */
package com.aldemex.activity.common.utils.ImageLoader.CacheKey;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SafeKeyGenerator {

    /**
     * Holds at most 1000 entries, each counted as one, and evicts the least recently used.
     */
    public final LruCache<Key, String> safeKeyCache = new LruCache<>(1000);

    public String getSafeKey(Key key) {
        String safeKey;
        synchronized (safeKeyCache) {
            safeKey = safeKeyCache.get(key);
        }
        // The lock is released while hashing, so two threads missing the same key may both compute
        // it, and the second put overwrites the first.
        if (safeKey == null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                key.updateDiskCacheKey(messageDigest);
                safeKey = Util.sha256BytesToHex(messageDigest.digest());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            synchronized (safeKeyCache) {
                safeKeyCache.put(key, safeKey);
            }

        }
        return safeKey;
    }

}
