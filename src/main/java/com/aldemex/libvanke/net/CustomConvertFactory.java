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
 * Uses Gson for every request body, but only takes response types assignable to HttpResult.
 */
public class CustomConvertFactory extends Converter.Factory {

    public final Gson gson;

    /**
     * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static CustomConvertFactory createDefault() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static CustomConvertFactory create(Gson gson) {
        return new CustomConvertFactory(gson);
    }

    public CustomConvertFactory(Gson gson) {
        // A null Gson fails here instead of at the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Any request type is accepted and written as JSON.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return  new CustomGsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        Class<?> rawType = TypeToken.get(type).getRawType();
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Returning null for other types lets Retrofit try the next registered converter factory.
        if(HttpResult.class.isAssignableFrom(rawType)){
            return new CustomGsonResponseBodyConverter<>(gson, adapter);
        }
        return null;
    }
}
