/*
 * Sends JSON POST requests to one of four hosts and hands every outcome to a StringCallback on the
 * main thread. The host depends on the API generation and on the shared static release flag.
 * postNewVersion and postOldVersion only build the URL by appending path to the chosen host. post
 * then builds the request, calls onBefore on the caller's thread and enqueues the request on the
 * OkHttpUtils singleton's client. OkHttp's background thread reads or rejects the reply, and
 * deliver posts the result to the main Looper, where onError or onResponse runs and then onAfter.
 */
package com.aldemex.rxbluetooth.utils;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 门禁平台接口：以 JSON 体 POST 到新版或旧版服务地址（正式或测试环境），回调在主线程
 */
public class OKHttpUtils {

    private static final String NEW_RELEASE_HOST = "https://door.example";
    private static final String NEW_TEST_HOST = "https://door-test.example";
    private static final String OLD_RELEASE_HOST = "https://door-legacy.example";
    private static final String OLD_TEST_HOST = "https://door-legacy-test.example";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Read at each post call, so a switch affects only requests built after it.
     */
    private static boolean release = true;

    /**
     * 切换正式与测试环境
     */
    public static void switchSDKRelease(boolean isRelease) {
        release = isRelease;
    }

    public static void postNewVersion(String path, String json, StringCallback callback) {
        post((release ? NEW_RELEASE_HOST : NEW_TEST_HOST) + path, json, callback);
    }

    public static void postOldVersion(String path, String json, StringCallback callback) {
        post((release ? OLD_RELEASE_HOST : OLD_TEST_HOST) + path, json, callback);
    }

    private static void post(String url, String json, final StringCallback callback) {
        // A null json is sent as an empty body with the JSON media type.
        final Request request = new Request.Builder().url(url)
                .post(RequestBody.create(json == null ? "" : json, JSON)).build();
        // Every callback method of a request receives this same id, 0.
        final int id = 0;
        if (callback != null) {
            callback.onBefore(request, id);
        }
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                deliver(callback, call, e, null, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status is reported as an error without parsing the body, e.g. a
                    // 404 reaches onError as IOException "HTTP 404".
                    if (!response.isSuccessful()) {
                        deliver(callback, call, new IOException("HTTP " + response.code()), null, id);
                        return;
                    }
                    // Parsing runs here on OkHttp's thread, so only the finished string crosses to
                    // the main thread; an exception while reading goes to onError through the
                    // catch.
                    String body = callback != null ? callback.parseNetworkResponse(response, id) : null;
                    deliver(callback, call, null, body, id);
                } catch (Exception e) {
                    deliver(callback, call, e, null, id);
                } finally {
                    // Closed in every branch, including the early return for a failed status.
                    response.close();
                }
            }
        });
    }

    /**
     * Does nothing without a callback; otherwise exactly one of onError or onResponse runs, then
     * onAfter, all on the main thread.
     */
    private static void deliver(final StringCallback callback, final Call call, final Exception e, final String body, final int id) {
        if (callback == null) {
            return;
        }
        MAIN.post(() -> {
            if (e != null) {
                callback.onError(call, e, id);
            } else {
                callback.onResponse(body, id);
            }
            callback.onAfter(id);
        });
    }
}
