package com.aldemex.activity.http;

/**
 * The callback most screens hand to HttpManager: the reply, read into the response class, goes to
 * the screen's onHttpSuc / onHttpFail with the request's id.
 */
public class HttpCallback<T> extends HttpCore<T> {

    public HttpCallback(ResponseListener listener, Class<T> type) {
        super(type, listener);
    }
}
