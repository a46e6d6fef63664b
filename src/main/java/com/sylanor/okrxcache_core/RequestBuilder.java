/*
 * Configures one cached request and turns an Observable of network data into an Observable of
 * CacheResult. The strategy, debug and force fields are read when the transformer is applied or
 * subscribed, so changes made after transformToCache still take effect. With ONLYNETWORK only
 * network results pass through, and nothing is read or saved. Otherwise the disk cache is read at
 * subscription, and each network result is stamped with the current time and saved under the key.
 */
package com.sylanor.okrxcache_core;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * 一次带缓存的请求的配置
 */
public class RequestBuilder {

    private final Cache cache;
    private Cache.CacheStragry stragry = Cache.CacheStragry.NOMEMORY;
    private boolean debug;
    private boolean force;

    RequestBuilder(Context context) {
        // Uses the application context so the builder does not hold on to an Activity.
        this.cache = new Cache(context.getApplicationContext(), null);
    }

    public RequestBuilder setStragry(Cache.CacheStragry stragry) {
        this.stragry = stragry;
        return this;
    }

    public RequestBuilder isDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /**
     * true 时即使缓存未过期也请求网络
     */
    public RequestBuilder force(boolean force) {
        this.force = force;
        return this;
    }

    /**
     * 把请求包装成 CacheResult：先发出磁盘缓存（fromCache 为 true），再发出网络结果并写入缓存。
     * duration（毫秒）内的缓存视为有效，未 force 时有效缓存不再请求网络；duration 为 0 时缓存不过期。
     * 网络失败而已发出缓存时，只结束不报错。
     */
    public <T> ObservableTransformer<T, CacheResult<T>> transformToCache(final String key, final long duration, final Type type) {
        return new ObservableTransformer<T, CacheResult<T>>() {
            @Override
            @SuppressWarnings("unchecked")
            public ObservableSource<CacheResult<T>> apply(Observable<T> upstream) {
                Observable<CacheResult<T>> remote = upstream.map(data -> {
                    CacheResult<T> result = new CacheResult<>(data, false, System.currentTimeMillis());
                    if (stragry != Cache.CacheStragry.ONLYNETWORK) {
                        cache.save(key, result);
                    }
                    return result;
                });
                if (stragry == Cache.CacheStragry.ONLYNETWORK) {
                    return remote;
                }
                // defer reads the cache at each subscription rather than when the chain is built.
                return Observable.defer(() -> {
                    CacheResult<T> cached = (CacheResult<T>) cache.load(key, type);
                    // A missing or unreadable file, or one without data, falls through to the
                    // network only.
                    if (cached == null || cached.getData() == null) {
                        return remote;
                    }
                    if (debug) {
                        Log.d("OkRxCache", "cache hit: " + key);
                    }
                    CacheResult<T> fromCache = new CacheResult<>(cached.getData(), true, cached.getTimestamp());
                    // For example, with duration 60000 and a result saved 10000 ms ago, 10000 <
                    // 60000 makes it fresh, so only the cache is emitted. Saved 70000 ms ago, it
                    // is stale, and the network result follows the cache. A zero or negative
                    // duration always counts as fresh.
                    boolean fresh = duration <= 0 || System.currentTimeMillis() - cached.getTimestamp() < duration;
                    if (fresh && !force) {
                        return Observable.just(fromCache);
                    }
                    // Once the cached item has been emitted, a network error turns into plain
                    // completion.
                    return Observable.just(fromCache).concatWith(remote.onErrorResumeNext(Observable.<CacheResult<T>>empty()));
                });
            }
        };
    }

    /**
     * Deletes the stored file for the key; returns false when none existed.
     */
    public boolean remove(String key) {
        return cache.remove(key);
    }
}
