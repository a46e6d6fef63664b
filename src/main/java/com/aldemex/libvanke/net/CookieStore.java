/*
 * Storage for cookies, added and looked up per request HttpUrl.
 */
package com.aldemex.libvanke.net;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {
    void add(HttpUrl url, List<Cookie> cookie);

    List<Cookie> get(HttpUrl url);
}
