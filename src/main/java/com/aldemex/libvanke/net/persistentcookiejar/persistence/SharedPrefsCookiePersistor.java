/*
 * Stores persistent cookies in a private SharedPreferences file, one entry per cookie, keyed by
 * SetCookieCache.key and holding the cookie's Set-Cookie text. loadAll rebuilds each cookie by
 * parsing its value against the URL taken from its key. Writes go through apply, so they are
 * committed asynchronously.
 */
package com.aldemex.libvanke.net.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldemex.libvanke.net.persistentcookiejar.cache.SetCookieCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 把带过期时间的 cookie 存入 SharedPreferences（"CookiePersistence"），以 Set-Cookie 文本保存
 */
public class SharedPrefsCookiePersistor {

    private final SharedPreferences sharedPreferences;

    public SharedPrefsCookiePersistor(Context context) {
        this.sharedPreferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            String key = entry.getKey();
            String url = key.substring(0, key.indexOf('|'));
            HttpUrl httpUrl = HttpUrl.parse(url);
            // An entry whose URL or value does not parse is skipped instead of failing the whole
            // load.
            Cookie cookie = httpUrl == null ? null : Cookie.parse(httpUrl, String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) {
            // Cookie.toString gives the Set-Cookie form that Cookie.parse in loadAll reads back.
            editor.putString(SetCookieCache.key(cookie), cookie.toString());
        }
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(SetCookieCache.key(cookie));
        }
        editor.apply();
    }

    public void clear() {
        // Removes every entry in this preferences file, not only cookies written by saveAll.
        sharedPreferences.edit().clear().apply();
    }
}
