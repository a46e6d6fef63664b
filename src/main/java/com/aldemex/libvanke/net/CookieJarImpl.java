/*
 * OkHttp cookie jar that hands every save and lookup to cookieStore. Both methods are synchronized
 * on this jar, so calls reach the store one at a time.
 */
package com.aldemex.libvanke.net;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieJarImpl implements CookieJar {
    public CookieStore cookieStore;

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.add(url, cookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }
}
