package com.aldemex.libvanke.net.persistentcookiejar;

import okhttp3.CookieJar;

/**
 * 可清空的 CookieJar
 */
public interface ClearableCookieJar extends CookieJar {

    /**
     * 清空内存与持久化的全部 cookie
     */
    void clear();
}
