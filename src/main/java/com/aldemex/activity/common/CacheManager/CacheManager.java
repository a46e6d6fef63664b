/*
 * Wraps a given Observable so its emissions pass through OkRxCache under a caller-supplied key and
 * type, giving CacheResult values. The cache strategy is chosen on each call from isCacheEnabled,
 * which subclasses may override. Debug output follows the build's IS_DEBUG flag.
 */
package com.aldemex.activity.common.CacheManager;

import android.content.Context;

import com.aldemex.activity.BuildConfig;
import com.sylanor.okrxcache_core.Cache.CacheStragry;
import com.sylanor.okrxcache_core.CacheResult;
import com.sylanor.okrxcache_core.OkRxCache;
import com.sylanor.okrxcache_core.RequestBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.lang.reflect.Type;

/**
 * 生成缓存服务
 *
 */

public class CacheManager<T> {

    private Observable<T> observable;

    private Context context;

    public CacheManager(Context context, Observable<T> observable) {
        this.observable = observable;
        this.context = context;
    }

    /**
     * 按key和type将请求转换为带缓存结果的Observable
     *
     * @param key  缓存key
     * @param type 缓存数据的类型
     * @return 带缓存结果的Observable
     */
    public Observable<CacheResult<T>> getCachedObservable(String key, Type type) {
        RequestBuilder builder = OkRxCache.with(context);
        // When enabled the NOMEMORY strategy is set; a subclass returning false gets ONLYNETWORK
        // instead.
        if (this.isCacheEnabled()) {
            builder.setStragry(CacheStragry.NOMEMORY);
        } else {
            builder.setStragry(CacheStragry.ONLYNETWORK);
        }
        builder.isDebug(isDebug());
        // force(true) and 0L are fixed for every call. Only key and type vary, and the raw
        // transformer is applied to the wrapped observable.
        ObservableTransformer transformer = builder.force(true).transformToCache(key, 0L, type);
        return this.observable.compose(transformer);
    }

    public boolean isDebug() {
        return BuildConfig.IS_DEBUG;
    }

    /**
     * 设置是否使用缓存，子类可以进行覆写
     *
     * @return 默认返回true - 使用缓存
     */
    public boolean isCacheEnabled() {
        return true;
    }
}
