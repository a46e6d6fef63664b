/*
 * Holds a single instance, made by its holder class, whose constructor calls cache() on the client
 * that HttpManager.getOkHttpClient(false) returns.
 */
package com.aldemex.activity.data.manager;

import com.aldemex.libvanke.data.HttpManager;

public class WebCacheManager {
    private WebCacheManager() {
        HttpManager.getInstance().getOkHttpClient(false).cache();
    }


    /**
     * static inner singleton
     */
    private static class WebCacheManagerHolder {
        private final static WebCacheManager instance = new WebCacheManager();
    }
}
