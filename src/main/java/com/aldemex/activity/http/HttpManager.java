/*
 * Sends requests through the shared OkHttp client and hands each reply to its callback on the main
 * thread. Every public method funnels into the private send, which settles the id, path, method,
 * URL, body and headers, records the Call under the caller's context and enqueues it. On the main
 * thread, finish then decides whether the reply still counts. The calls map is the state shared by
 * send, finish and cancelAll, guarded by its own lock.
 */
package com.aldemex.activity.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aldemex.activity.config.ApiConfig;
import com.aldemex.activity.http.params.BaseRequestParams;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The older version's HTTP layer: sends a request (its parameters, headers and id) through the
 * app's OkHttp client (libvanke HttpManager) to the backend host and hands the reply, on the main
 * thread, to the callback, which reads it into the response class. A request goes to the path
 * named (relative to ApiConfig.getBaseUrl(), or a full URL), else to its parameters' own api
 * path; the method is the one named (get/post/put/delete), else the parameters' own, else POST
 * for a named path and GET for the parameters' own. Requests are kept per screen so that
 * cancel/cancelAll drop their replies.
 */
public class HttpManager {
    /**
     * Content type of the JSON body sent with POST and PUT requests.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final HttpManager INSTANCE = new HttpManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Keys are weak, so a screen that is gone is not kept reachable by its pending calls. The map
     * is used from the sending thread and from the main thread, hence every access is synchronized
     * on it.
     */
    private final Map<Object, List<Call>> calls = new WeakHashMap<>();
    /**
     * Has no listener, so it delivers nothing; send reads only its enabled flag.
     */
    private final HttpCore<Object> core = new HttpCore<>(Object.class, null);

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /** The switch for the requests sent next: while disabled they report no failure. */
    public HttpCore<Object> getCore() {
        // The flag is read once per request in send, so toggling it changes only requests sent
        // afterwards.
        return core;
    }

    // ---- requests to the parameters' own path ----

    public void request(Context ctx, Object params, HttpCore<?> callback) {
        send(ctx, null, null, params, callback, -1);
    }

    public void request(Context ctx, Object params, HttpCore<?> callback, int what) {
        send(ctx, null, null, params, callback, what);
    }

    public void send(Context ctx, Object params, HttpCore<?> callback) {
        send(ctx, null, null, params, callback, -1);
    }

    public void sendRequest(Context ctx, Object params, HttpCore<?> callback) {
        send(ctx, null, null, params, callback, -1);
    }

    public void execute(Context ctx, Object params, HttpCore<?> callback) {
        send(ctx, null, null, params, callback, -1);
    }

    public void submit(Context ctx, Object params, HttpCore<?> callback) {
        // Forces POST even when the parameters name another method, unlike the path overload
        // below, which leaves the method to the parameters or POST.
        send(ctx, null, "POST", params, callback, -1);
    }

    public void submit(Context ctx, String path, Object params, HttpCore<?> callback) {
        send(ctx, path, null, params, callback, -1);
    }

    public void get(Context ctx, Object params, HttpCore<?> callback) {
        send(ctx, null, "GET", params, callback, -1);
    }

    public void post(Context ctx, Object params, HttpCore<?> callback) {
        send(ctx, null, "POST", params, callback, -1);
    }

    public void put(Context ctx, Object params, HttpCore<?> callback) {
        send(ctx, null, "PUT", params, callback, -1);
    }

    public void delete(Context ctx, Object params, HttpCore<?> callback) {
        send(ctx, null, "DELETE", params, callback, -1);
    }

    // ---- requests to a named path ----

    public void request(Context ctx, String path, Object params, HttpCore<?> callback) {
        send(ctx, path, null, params, callback, -1);
    }

    public void request(Context ctx, String path, Object params, HttpCore<?> callback, int what) {
        send(ctx, path, null, params, callback, what);
    }

    /**
     * Same as the path overload above, with the path and context arguments swapped.
     */
    public void request(String path, Context ctx, Object params, HttpCore<?> callback) {
        send(ctx, path, null, params, callback, -1);
    }

    public void send(Context ctx, String path, Object params, HttpCore<?> callback) {
        send(ctx, path, null, params, callback, -1);
    }

    public void sendTo(Context ctx, String path, Object params, HttpCore<?> callback) {
        send(ctx, path, null, params, callback, -1);
    }

    public void sendRequestToPath(Context ctx, String path, Object params, HttpCore<?> callback) {
        send(ctx, path, null, params, callback, -1);
    }

    public void requestWithUrl(Context ctx, String path, Object params, HttpCore<?> callback) {
        send(ctx, path, null, params, callback, -1);
    }

    public void requestUrl(Context ctx, String path, Object params, HttpCore<?> callback) {
        send(ctx, path, null, params, callback, -1);
    }

    public void requestApi(Context ctx, String path, Object params, HttpCore<?> callback) {
        send(ctx, path, null, params, callback, -1);
    }

    public void requestWithApi(Context ctx, String path, Object params, HttpCore<?> callback) {
        send(ctx, path, null, params, callback, -1);
    }

    public void get(Context ctx, String path, Object params, HttpCore<?> callback) {
        send(ctx, path, "GET", params, callback, -1);
    }

    public void post(Context ctx, String path, Object params, HttpCore<?> callback) {
        send(ctx, path, "POST", params, callback, -1);
    }

    public void put(Context ctx, String path, Object params, HttpCore<?> callback) {
        send(ctx, path, "PUT", params, callback, -1);
    }

    public void delete(Context ctx, String path, Object params, HttpCore<?> callback) {
        send(ctx, path, "DELETE", params, callback, -1);
    }

    public void sendDelete(Context ctx, String path, Object params, HttpCore<?> callback) {
        send(ctx, path, "DELETE", params, callback, -1);
    }

    // ---- cancelling ----

    /** Drops the replies of the screen's requests still running. */
    public void cancelAll(Object ctx) {
        // Taking the list out first means finish no longer finds these calls, so their replies are
        // dropped even if one is already queued on the main thread.
        List<Call> list;
        synchronized (calls) {
            list = calls.remove(ctx);
        }
        if (list != null) {
            for (Call call : list) {
                call.cancel();
            }
        }
    }

    public void cancel(Object ctx) {
        cancelAll(ctx);
    }

    /**
     * Id: an explicit what of 0 or more wins; otherwise the parameters' request id is used, else
     * 0. For example, what -1 with a requestId of 7 gives 7, what 3 gives 3, and what -1 with
     * plain params gives max(-1, 0) = 0.
     */
    private void send(Context ctx, String path, String method, Object params, final HttpCore<?> callback, int what) {
        BaseRequestParams base = params instanceof BaseRequestParams ? (BaseRequestParams) params : null;
        final int id = what >= 0 || base == null ? Math.max(what, 0) : base.getRequestId();
        // With no path, the parameters' api and method are used, with GET as the fallback; a named
        // path falls back to the parameters' method and then to POST.
        if (path == null) {
            path = base != null ? base.getApi() : null;
            if (method == null) {
                method = base != null && base.getMethod() != null ? base.getMethod() : "GET";
            }
        } else if (method == null) {
            method = base != null && base.getMethod() != null ? base.getMethod() : "POST";
        }
        // Happens when the params are not a BaseRequestParams or their api was never set; the
        // IllegalArgumentException is thrown on the caller's thread before anything is sent.
        if (path == null) {
            throw new IllegalArgumentException("no path for request " + id);
        }
        // Any path starting with "http" is used as a full URL. Otherwise one leading slash is
        // stripped and the path is appended to the base URL, so "/api/x" and "api/x" reach the
        // same address.
        String url = path.startsWith("http") ? path : ApiConfig.getBaseUrl() + path.replaceFirst("^/", "");
        // Plain params must serialize to a JSON object. The body is built for every method but
        // sent only with POST and PUT.
        JsonObject body = base != null ? base.toJson()
                : params == null ? new JsonObject() : new Gson().toJsonTree(params).getAsJsonObject();
        Request.Builder builder = new Request.Builder();
        if (method.equals("GET") || method.equals("DELETE")) {
            String query = base != null ? base.toQuery() : "";
            // A query is appended with "&" if the URL already has "?": "…/houses?x=1" plus
            // "page=2" gives "…/houses?x=1&page=2". Plain params add no query to GET or DELETE.
            builder.url(query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query).method(method, null);
        } else {
            builder.url(url).method(method, RequestBody.create(JSON, body.toString()));
        }
        if (base != null && base.getHeaders() != null) {
            for (Map.Entry<String, String> h : base.getHeaders().entrySet()) {
                // Headers with a null value are skipped, so addHeader(key, null) leaves that
                // header out.
                if (h.getValue() != null) {
                    builder.header(h.getKey(), h.getValue());
                }
            }
        }
        // Captured at send time, so disabling the core later does not silence this request.
        final boolean quiet = !core.isEnabled();
        final Call call = com.aldemex.libvanke.data.HttpManager.getInstance().getDefaultClient().newCall(builder.build());
        final Object tag = ctx;
        // The Call is registered before enqueue, so a reply can never reach finish before its call
        // is in the list.
        synchronized (calls) {
            List<Call> list = calls.get(tag);
            if (list == null) {
                list = new ArrayList<>();
                calls.put(tag, list);
            }
            list.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(tag, c, () -> {
                    if (!quiet) {
                        // Network failures report status 0 with an error body whose code is also
                        // 0.
                        callback.onHttpFail(0, id, HttpCore.error(0, "网络连接失败，请稍后重试"));
                    }
                });
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                final int status = response.code();
                // The body is read on OkHttp's thread because reading it can block; only the
                // delivery is posted to the main thread.
                final String text = response.body() != null ? response.body().string() : "";
                finish(tag, c, () -> {
                    // A quiet request still delivers a 200 reply; deliver may then report a
                    // failure, for example for a non-zero code in the envelope or an unreadable
                    // body.
                    if (!quiet || status == 200) {
                        callback.deliver(status, id, text);
                    }
                });
            }
        });
    }

    private void finish(Object tag, Call call, Runnable deliver) {
        main.post(() -> {
            synchronized (calls) {
                List<Call> list = calls.get(tag);
                // The reply is dropped if cancelAll took the list, if this call was already
                // removed, or if the call was cancelled; removing it here also keeps the list from
                // growing.
                if (list == null || !list.remove(call) || call.isCanceled()) {
                    return;
                }
            }
            deliver.run();
        });
    }
}
