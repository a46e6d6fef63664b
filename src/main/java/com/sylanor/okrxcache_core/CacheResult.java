/*
 * Holds data together with a fromCache flag and the millisecond time it was fetched. The
 * no-argument constructor lets Gson rebuild it from JSON.
 */
package com.sylanor.okrxcache_core;

/**
 * 带缓存标记的结果：fromCache 为 true 时 data 来自本地缓存
 */
public class CacheResult<T> {

    private T data;
    private boolean fromCache;
    private long timestamp;

    public CacheResult() {
    }

    public CacheResult(T data, boolean fromCache, long timestamp) {
        this.data = data;
        this.fromCache = fromCache;
        this.timestamp = timestamp;
    }

    public T getData() {
        return data;
    }

    public boolean getFromCache() {
        return fromCache;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
