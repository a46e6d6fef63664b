/*
 * Logs each OkHttp exchange through Logger under the OkHttp tag as two messages, one before the
 * call and one after it, with more detail at each level. The level is read once per call into a
 * local, so a setLevel from another thread in mid-call cannot make the request and response logs
 * disagree. Bodies are logged only for text-like media types, and the response body is read from a
 * copy of its buffer, so the caller still gets the full body.
 */
package com.aldemex.libvanke.net;

import com.aldemex.libvanke.util.Logger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * 打印请求与响应：NONE 不打印，BASIC 只打印请求行与响应行，HEADERS 加上头，BODY 再加上文本内容
 */
public class HttpLoggingInterceptor implements Interceptor {

    private static final String TAG = "OkHttp";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor setLevel(Level level) {
        // A null level is stored as NONE, so intercept never sees null.
        this.level = level == null ? Level.NONE : level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            // NONE passes the request through untouched, without timing or logging.
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (logHeaders) {
            appendHeaders(sb, request.headers());
        }
        RequestBody requestBody = request.body();
        if (logBody && requestBody != null && isText(requestBody.contentType())) {
            Buffer buffer = new Buffer();
            // The body is written into a local buffer, and only for text types, so binary uploads
            // such as images never reach the log.
            requestBody.writeTo(buffer);
            sb.append('\n').append(buffer.readString(charset(requestBody.contentType())));
        }
        Logger.logMessage(TAG, sb.toString());

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Only chain.proceed is timed, so log formatting is not counted; for example, a 0.4-second
        // round trip logs as (400ms).
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        sb = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message())
                .append(' ').append(response.request().url()).append(" (").append(tookMs).append("ms)");
        if (logHeaders) {
            appendHeaders(sb, response.headers());
        }
        ResponseBody body = response.body();
        if (logBody && body != null && isText(body.contentType())) {
            BufferedSource source = body.source();
            // Requesting Long.MAX_VALUE bytes buffers the whole body; reading a clone of the
            // buffer leaves the original bytes in place for the caller.
            source.request(Long.MAX_VALUE);
            sb.append('\n').append(source.getBuffer().clone().readString(charset(body.contentType())));
        }
        Logger.logMessage(TAG, sb.toString());
        return response;
    }

    private static void appendHeaders(StringBuilder sb, Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            sb.append('\n').append(headers.name(i)).append(": ").append(headers.value(i));
        }
    }

    private static boolean isText(MediaType type) {
        // Example: application/json; charset=utf-8 matches through its subtype, image/png does
        // not, and a missing content type never counts as text.
        return type != null && ("text".equals(type.type()) || type.subtype().contains("json")
                || type.subtype().contains("xml") || type.subtype().contains("x-www-form-urlencoded"));
    }

    private static Charset charset(MediaType type) {
        // Falls back to UTF-8 when there is no media type or it names no charset.
        Charset charset = type != null ? type.charset(UTF8) : UTF8;
        return charset != null ? charset : UTF8;
    }
}
