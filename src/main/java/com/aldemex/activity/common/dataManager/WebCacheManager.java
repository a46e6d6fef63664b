/*
 * Keeps one WebCacheManager in a holder class, and creating it calls cache() on the shared HTTP
 * client.
 */
package com.aldemex.activity.common.dataManager;

import com.aldemex.libvanke.data.HttpManager;

/**
 * 单例处理 Web 缓存
 */

public class WebCacheManager {

    public static class WebCacheManagerHolder {
        public static final WebCacheManager INSTANCE = new WebCacheManager();
    }

    public WebCacheManager() {
        HttpManager.getInstance().getDefaultClient().cache();
    }
}
