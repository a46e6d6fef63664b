/*
 * Parses a response body into the declared HttpResult type. A result that does not report success
 * is thrown as an ApiException carrying its code, message and raw text.
 */
package com.aldemex.libvanke.net;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 支持HttpResult对象的ResponseBody转化器
 */
class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(@NonNull ResponseBody value) throws IOException {
        // Reads the whole body as a string so it can be parsed and also attached to the exception.
        String response = value.string();
        TypeToken.get(type);
        HttpResult<?> httpResult = (HttpResult<?>) gson.fromJson(response, type);
        // A null parse, as Gson gives for an empty body, is returned as null rather than thrown.
        if (httpResult == null || httpResult.isSuccess()) {
            return (T) httpResult;
        } else {
            String message = httpResult.getMessage();
            // When the server sent no message, a String data payload is used instead; for example,
            // a failed code with an empty message and data "expired" throws with the message
            // "expired".
            if (TextUtils.isEmpty(message)) {
                Object obj = httpResult.getData();
                if (obj != null && obj instanceof String) {
                    message = (String) obj;
                }
            }
            throw new ApiException(httpResult.getCode(), message, response);
        }
    }
}
