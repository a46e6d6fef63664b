/*
 * Retrofit converter factory that shares one Gson instance. It handles a response only when the
 * declared type's raw class is HttpResult or HttpResultNew, and it serializes every request body
 * type to JSON.
 */
package com.aldemex.libvanke.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 返回数据转换器
 */
public class ResponseConvertFactory extends Converter.Factory {

    /**
     * Uses a plain Gson with no custom adapters.
     */
    public static ResponseConvertFactory createDefault() {
        Gson gson = new Gson();
        return create(gson);
    }

    public static ResponseConvertFactory create(Gson gson) {
        return new ResponseConvertFactory(gson);
    }

    private final Gson gson;

    private ResponseConvertFactory(Gson gson) {
        // Rejects a null Gson at construction rather than failing later on the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        TypeToken<?> typeToken = TypeToken.get(type);
        //只转换HttpResult和HttpResultNew数据
        if (typeToken.getRawType() != HttpResult.class && typeToken.getRawType() != HttpResultNew.class) {
            // Returning null tells Retrofit that this factory declines the type, so another
            // registered converter is tried.
            return null;
        }
        return new GsonResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is looked up once per type here and reused by the converter on every call.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
