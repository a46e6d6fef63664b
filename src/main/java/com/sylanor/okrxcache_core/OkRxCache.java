/*
 * Entry point: each call to with returns a new RequestBuilder with its own settings.
 */
package com.sylanor.okrxcache_core;

import android.content.Context;

/**
 * RxJava 请求的磁盘缓存入口
 */
public class OkRxCache {

    public static RequestBuilder with(Context context) {
        return new RequestBuilder(context);
    }
}
