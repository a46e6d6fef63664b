/*
 * Implements OkHttp's CookieJar over an in-memory SetCookieCache and an on-disk
 * SharedPrefsCookiePersistor. The constructor fills the cache from disk, saveFromResponse writes
 * every cookie to the cache but only persistent ones to disk, and loadForRequest prunes expired
 * cookies from both while collecting those that match the URL. loadForRequest, saveFromResponse
 * and clear are synchronized on the jar.
 */
package com.aldemex.libvanke.net.persistentcookiejar;

import com.aldemex.libvanke.net.persistentcookiejar.cache.SetCookieCache;
import com.aldemex.libvanke.net.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 内存缓存 + 持久化的 CookieJar：会话 cookie 只在内存中，带过期时间的 cookie 同时持久化；
 * 过期的 cookie 在读取时移除
 */
public class PersistentCookieJar implements ClearableCookieJar {

    private final SetCookieCache cache;
    private final SharedPrefsCookiePersistor persistor;

    public PersistentCookieJar(SetCookieCache cache, SharedPrefsCookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        // The disk read happens here, on whatever thread builds the jar.
        this.cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        List<Cookie> persistent = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                persistent.add(cookie);
            }
        }
        persistor.saveAll(persistent);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> valid = new ArrayList<>();
        long now = System.currentTimeMillis();
        // Iterating the cache walks a snapshot copy, so calling cache.remove inside the loop does
        // not disturb the iteration.
        for (Cookie cookie : cache) {
            // Example: a cookie that expired one second ago is dropped and queued for removal from
            // disk even if it does not match this URL.
            if (cookie.expiresAt() < now) {
                expired.add(cookie);
                cache.remove(cookie);
            } else if (cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        persistor.removeAll(expired);
        return valid;
    }

    @Override
    public synchronized void clear() {
        cache.clear();
        persistor.clear();
    }
}
