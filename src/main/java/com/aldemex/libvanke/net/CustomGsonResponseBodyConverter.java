/*
 * Retrofit converter that reads a response body as text, parses it with a Gson type adapter and
 * turns a failed HttpResult into an ApiException. readBody buffers the whole body and decodes it.
 * convert then checks the parsed result and always closes the body.
 */
package com.aldemex.libvanke.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Converter;

class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            String source;
            try {
                source = readBody(value);
            } catch (RuntimeException e) {
                if (e.getCause() instanceof IOException) {
                    throw (IOException) e.getCause();
                }
                throw e;
            }
            T t = adapter.fromJson(source);
            // For example, a result with isSuccess false and code 500 throws ApiException(500, its
            // message, the raw body text). Code 200001 and results that are not HttpResult come
            // back as parsed.
            if (t instanceof HttpResult) {
                if (((HttpResult) t).isSuccess()) {
                    return t;
                }
                // 200001 时不抛异常，直接返回结果
                if (((HttpResult) t).getCode() != 200001) {
                    throw new ApiException(((HttpResult) t).getCode(), ((HttpResult) t).getMessage(), source);
                }
            }
            return t;
        } finally {
            value.close();
        }
    }


    public final String readBody(ResponseBody body) {
        BufferedSource source = body.source();
        String resule = "";
        try {
            // Loads the entire body into the source's buffer before reading.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer();
            MediaType contentType = body.contentType();

            // The charset comes from Content-Type and defaults to UTF-8. An I/O error while reading
            // is rethrown wrapped; other failures leave the result empty.
            Charset charset = contentType != null ? contentType.charset() : null;
            charset = charset != null ? charset : Charset.forName("UTF-8");
            // Reading a clone leaves the source's own buffer untouched.
            resule = buffer.clone().readString(charset);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resule;
    }
}
