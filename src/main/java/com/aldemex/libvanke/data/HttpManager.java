/*
 * A singleton that owns the shared OkHttpClient and builds Retrofit service proxies on it. init
 * configures the client with timeouts, a disk cache, logging, persisted cookies and caller
 * interceptors. createService then builds each service interface once, caches it by class name and
 * reuses it. Each service's base URL is read by reflection from a baseUrl field on the interface
 * or its Companion object, and falls back to the URL given to init. If createService runs before
 * init, getDefaultClient supplies a plain client and defaultBaseUrl is still null.
 */
package com.aldemex.libvanke.data;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.aldemex.libvanke.net.CustomConvertFactory;
import com.aldemex.libvanke.net.HttpLoggingInterceptor;
import com.aldemex.libvanke.net.liverequestadpater.IHttp;
import com.aldemex.libvanke.net.liverequestadpater.LiveRequestCallAdapterFactory;
import com.aldemex.libvanke.net.persistentcookiejar.ClearableCookieJar;
import com.aldemex.libvanke.net.persistentcookiejar.PersistentCookieJar;
import com.aldemex.libvanke.net.persistentcookiejar.cache.SetCookieCache;
import com.aldemex.libvanke.net.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.aldemex.libvanke.util.Logger;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.lang.reflect.Field;
import java.net.Proxy;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络接口管理器
 */

public class HttpManager implements IHttp {

    public OkHttpClient okHttpClient;
    public Retrofit retrofit;
    public String defaultBaseUrl;

    /**
     * The holder class defers creating the instance, and with it installing the RxJava error
     * handler, until first access.
     */
    public static class SingletonHolder {
        public static final HttpManager instance = new HttpManager();

        public static HttpManager getInstance() {
            return instance;
        }
    }

    /**
     * Entries are keyed by the interface's binary name. Each stays bound to the client and base
     * URL that were in effect when it was built, until clearCache.
     */
    public HashMap<String, Object> serviceCache = new HashMap<>();

    public synchronized static HttpManager getInstance() {
        return HttpManager.SingletonHolder.getInstance();
    }

    public static void init(@NonNull Context context, boolean debug, String defaultBaseUrl, Interceptor... interceptor) {
        HttpManager.getInstance().initClient(context, debug, defaultBaseUrl, interceptor);
    }

    @Override
    public <S> S createService(Class<S> serviceClass) {
        // A cache hit returns the stored proxy; a miss builds one on the current default client
        // and stores it.
        if (serviceCache.containsKey(serviceClass.getName())) {
            return (S) serviceCache.get(serviceClass.getName());
        }
        S service = createService2(serviceClass);
        serviceCache.put(serviceClass.getName(), service);
        return service;
    }

    /**
     * 同 createService
     */
    public <S> S create(Class<S> serviceClass) {
        return createService(serviceClass);
    }

    public <S> S getApi(Class<S> serviceClass) {
        return createService(serviceClass);
    }

    /**
     * Drops the built services, so that the next create builds them on the current base URL.
     */
    public void clearCache() {
        serviceCache.clear();
    }

    /**
     * Cookies are cleared only when the client's cookie jar is a ClearableCookieJar. A client
     * built by getDefaultClient without init uses OkHttp's default jar, so the call then does
     * nothing.
     */
    public void clearCookies() {
        if (getDefaultClient().cookieJar() instanceof ClearableCookieJar) {
            ((ClearableCookieJar) getDefaultClient().cookieJar()).clear();
        }
    }

    public final <S> S createService2(Class<S> serviceClass) {
        return buildService(serviceClass, getDefaultClient());
    }

    public final <S> S buildService(Class<S> serviceClass, OkHttpClient okHttpClient) {
        // A new Retrofit is built for every service and stored in retrofit, so getRetrofit returns
        // the one from the latest build. Converter factories are tried in the order they are
        // added, so CustomConvertFactory gets the first chance and Gson handles the rest.
        retrofit = new Retrofit.Builder()
                .baseUrl(resolveBaseUrl(serviceClass))
                //可把全局返回对象优化封装
                .addConverterFactory(CustomConvertFactory.createDefault())
                .addConverterFactory(GsonConverterFactory.create())
                //兼容rxjava2.0异常处理
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //LiveData请求适配
                .addCallAdapterFactory(new LiveRequestCallAdapterFactory())
                .client(okHttpClient).build();
        return retrofit.create(serviceClass);
    }

    /**
     * A client is built here only when none exists. Once initClient or getDefaultClient has set
     * one, that client is returned and log is ignored.
     */
    public OkHttpClient getOkHttpClient(boolean log) {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (log) {
                HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(null, null, null);
                builder.sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager);
            } else {
                builder.proxy(Proxy.NO_PROXY);
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    /**
     * Lookup order is a public baseUrl field on the interface, then a private baseUrl inside the
     * declared Companion object. A missing field, or any error in the second lookup, leaves the
     * empty string, so the result falls back to defaultBaseUrl.
     */
    public final <S> String resolveBaseUrl(Class<S> serviceClass) {
        String baseUrl = "";
        try {
            Field field = serviceClass.getField("baseUrl");
            // The field is static, so the argument passed to get is not used.
            baseUrl = (String) field.get(serviceClass);
        } catch (NoSuchFieldException  e) {
            try {
                Field companion = serviceClass.getDeclaredField("Companion");
                Object o = companion.get(serviceClass);
                if (o != null) {
                    Field field = o.getClass().getDeclaredField("baseUrl");
                    field.setAccessible(true);
                    baseUrl = (String) field.get(o);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } catch (IllegalAccessException e) {
            e.getMessage();
            e.printStackTrace();
        }
        // An empty or null resolved URL gives defaultBaseUrl.
        return TextUtils.isEmpty(baseUrl) ? defaultBaseUrl : baseUrl;
    }

    public OkHttpClient getDefaultClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().build();
        }
        return okHttpClient;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * This replaces any earlier client, but services already in serviceCache keep the client they
     * were built with. Call it before the first createService, or clear the cache afterwards.
     */
    public final void initClient(@NonNull Context context, boolean log, String defaultBaseUrl, Interceptor... interceptor) {
        this.defaultBaseUrl = defaultBaseUrl;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 设置超时
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        //缓存
        File cacheFile = new File(context.getCacheDir(), "OkHttpCache");
        // 50 × 1024 × 1024 = 52,428,800 bytes of response cache in the OkHttpCache folder under
        // the app cache directory.
        int cacheSize = 50 * 1024 * 1024; // 50 MiB
        Cache cache = new Cache(cacheFile, cacheSize);
        builder.cache(cache);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Bodies are logged only in log mode; otherwise the interceptor stays in the chain at
        // level NONE.
        loggingInterceptor.setLevel(log ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor);
        //失败自动重连
        builder.retryOnConnectionFailure(true);
        //cookie持久化
        builder.cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context)));
        //添加拦截器,可用于全局添加token等用户信息
        if (interceptor != null) {
            // Caller interceptors are added as network interceptors in the order given, so they
            // see each request that goes to the network but not responses served from the cache.
            for (Interceptor in : interceptor) {
                builder.addNetworkInterceptor(in);
            }
        }

        // Log mode adds the ChuckerInterceptor and TimeoutInterceptor. Otherwise the client uses
        // Proxy.NO_PROXY and connects directly, ignoring any system proxy.
        if (log) {
            HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(null, null, null);
            builder.sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager);

            builder.addNetworkInterceptor(new ChuckerInterceptor(context));
            builder.addInterceptor(new TimeoutInterceptor());
        } else {
            builder.proxy(Proxy.NO_PROXY);
        }
        okHttpClient = builder.build();
    }

    /**
     * 设置一个异常回调给RxJava
     */
    public final void setUndeliverableErrorHandler() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Throwable e = throwable;
                // The wrapped cause is unwrapped so the checks below see the real error type.
                if (throwable instanceof UndeliverableException) {
                    e = throwable.getCause();
                }
                // Every branch only logs, with the same message, and none rethrows, so no error is
                // passed on from this handler.
                if (e instanceof InterruptedException) {
                    // fine, some blocking code was interrupted by a dispose call
                    Logger.logThrowableWithMessage("Undeliverable exception", "Undeliverable exception", e);
                    return;
                }
                if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
                    // that's likely a bug in the application
                    Logger.logThrowableWithMessage("Undeliverable exception", "Undeliverable exception", e);
                    return;
                }
                if (e instanceof IllegalStateException) {
                    // that's a bug in RxJava or in a custom operator
                    Logger.logThrowableWithMessage("Undeliverable exception", "Undeliverable exception", e);
                    return;
                }
                Logger.logThrowableWithMessage("Undeliverable exception", "Undeliverable exception", e);
            }
        });
    }

    private HttpManager() {
        // This runs once, since the holder creates the only instance.
        this.setUndeliverableErrorHandler();
    }

}
