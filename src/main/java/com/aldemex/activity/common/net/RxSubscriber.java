/*
 * Base subscriber for the app's Rx network calls. It installs RxHandleException as the error
 * handler. convertException turns HTTP error responses whose body holds a failing result into
 * ApiException. After success, any coupon object in an HttpResult's extra goes to
 * MissionDataManager. As a retry subject, onRetry, which RxHandleException calls through this
 * subscriber as its action, forwards the subscriber to the one registered IObserver.
 */
package com.aldemex.activity.common.net;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.aldemex.activity.common.dataManager.MissionDataManager;
import com.aldemex.activity.common.utils.JSONUtils;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.IObserver;
import com.aldemex.libvanke.data.IRetrySubject;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.net.BaseSubscriber;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class RxSubscriber<T> extends BaseSubscriber<T> implements IRetrySubject<RxSubscriber> {

    /**
     * Values for getLoadType; this class returns LOAD_TYPE_VIEW, and subclasses can override it.
     */
    public static final int LOAD_TYPE_VIEW = 0;
    public static final int LOAD_TYPE_DIALOG = 1;
    public static final int LOAD_TYPE_NONE = 2;

    private IObserver mRetryManager;


    public RxSubscriber() {
        this(null);
    }

    public RxSubscriber(IInteractorView view) {
        this(view, null);
    }

    public RxSubscriber(IInteractorView view, ViewGroup container) {
        super(view);
        // Passing this makes the subscriber the action whose onRetry the handler calls.
        mHandleException = new RxHandleException(this,container);
    }

    @Override
    public int getLoadType() {
        return LOAD_TYPE_VIEW;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onEnd() {
        super.onEnd();
    }


    @Override
    public boolean isRetry() {
        return true;
    }

    @Override
    public void registerObserver(IObserver retryManager) {
        // The first registered manager is kept and later ones are ignored; unregisterObserver
        // clears it whatever argument it gets.
        if (this.mRetryManager != null) {
            return;
        }
        this.mRetryManager = retryManager;
    }

    @Override
    public void unregisterObserver(IObserver retryManager) {
        this.mRetryManager = null;
    }

    @Override
    public void notifyObserver(RxSubscriber retryObject) {

        if (mRetryManager == null) {
            // Without a registered manager, a retry request is dropped.
            return;
        }
        mRetryManager.onReceive(retryObject);
    }

    @Override
    public void onRetry() {
        notifyObserver(this);
    }

    @Override
    public void onPostSuccess(T t) {
        super.onPostSuccess(t);

        // Only HttpResult payloads are checked, and a coupon in extra is handled after the normal
        // success handling.
        if (t != null && t instanceof HttpResult) {
            HttpResult result = (HttpResult) t;
            JsonObject data = (JsonObject) result.getExtra();
            if (data != null && data.has("coupon")) {
                JsonObject missionData = data.get("coupon").getAsJsonObject();
                MissionDataManager.getInstance().handleMission(missionData, null, true);
            }
        }
    }

    @Override
    public Throwable convertException(Throwable throwable) {

        if (throwable instanceof HttpException) {
            try {
                HttpException httpException = (HttpException) throwable;
                Response response = httpException.response();


                if (response != null) {
                    // If this read gives an empty string, the Retrofit converter and then the raw
                    // response body are tried in turn.
                    String body = response.errorBody().string();

                    if (TextUtils.isEmpty(body)) {
                        body = getBody(response.errorBody());
                    }
                    if (TextUtils.isEmpty(body))
                        body = getResponseBody(response.raw().body());

                    // Bodies with a code key are parsed as HttpResult, or as HttpResultNew when
                    // the request path has an fd segment. A failing result becomes an ApiException
                    // with the HTTP status, result code, message and full body.
                    if (JSONUtils.hasKey(body, "code")) {
                        HttpResult result = JsonUtil.fromJson(body, HttpResult.class);
                        //新版接口返回结构不一样
                        if (response.raw().request().url().pathSegments().contains("fd")) {
                            result = JsonUtil.fromJson(body, HttpResultNew.class);
                        }

                        if (!result.isSuccess()) {
                            return new ApiException(httpException.code(), result.getCode(), result.getMessage(), body);
                        }
                    }
                }
            } catch (Exception e) {
                // Any error while reading or parsing falls through to the inherited conversion.
                e.printStackTrace();
            }


        }
        return super.convertException(throwable);
    }

    private static String getBody(okhttp3.ResponseBody errorBody) {
        // Uses the converter from the configured Retrofit instance to read the body as HttpResult,
        // then serializes it back to JSON.
        Converter<okhttp3.ResponseBody, HttpResult> converter = HttpManager.getInstance().getRetrofit().responseBodyConverter(HttpResult.class, new Annotation[0]);
        try {
            HttpResult result = converter.convert(errorBody);
            if (result != null) {
                return JsonUtil.toJson2(result);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns an empty string when conversion fails or gives null.
        return "";
    }

    /**
     * 从response body中读取返回内容
     */
    public static String getResponseBody(okhttp3.ResponseBody body) {
        BufferedSource source = body.source();
        Buffer buffer = null;
        try {
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            buffer = source.buffer();

            // UTF-8 is used unless the content type names another charset.
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }

            if (charset != null) {
                // Reading a clone leaves the buffered bytes in place.
                return buffer.clone().readString(charset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The source is closed in every case, and any failure gives an empty string.
            Util.closeQuietly(source);
        }
        return "";
    }
}
