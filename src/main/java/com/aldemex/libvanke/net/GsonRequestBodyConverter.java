/*
 * Turns an outgoing Retrofit value into a UTF-8 JSON request body, using the Gson TypeAdapter that
 * ResponseConvertFactory chose for the value's type.
 */
package com.aldemex.libvanke.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * 将对象转换为JSON格式的RequestBody
 */
public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * The content type sent with every body built here.
     */
    private static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset charset = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // Writes through an OutputStreamWriter into an in-memory okio Buffer and then takes the
        // bytes. The JSON writer must be closed first so any buffered characters reach the Buffer.
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), charset);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        jsonWriter.close();
        return RequestBody.create(mediaType, buffer.readByteString());
    }
}
