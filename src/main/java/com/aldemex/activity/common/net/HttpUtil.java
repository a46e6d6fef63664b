/*
 * Stateless static helpers for HTTP requests: they parse JSON text, build query strings and JSON
 * request bodies, produce the app's standard headers and user agent, and build paging parameters.
 * buildHeaders reuses getUserAgent; the other helpers stand alone.
 */
package com.aldemex.activity.common.net;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.aldemex.activity.common.utils.CommonUtil;
import com.aldemex.libvanke.util.JsonUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpUtil {

    public static JsonObject parseJsonObject(String text) {
        JsonParser jsonParser = new JsonParser();
        // Gson throws if the text is not valid JSON or its root is not an object.
        return jsonParser.parse(text).getAsJsonObject();
    }

    public static String buildQueryString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {
            // Keys with a null or empty value are dropped, and kept values are URL-encoded with
            // the default charset in map iteration order. For example, a=1, b empty and c=x y give
            // a=1&c=x+y.
            if (TextUtils.isEmpty(params.get(key))) {
                continue;
            }
            sb.append(key);
            sb.append("=");
            sb.append(URLEncoder.encode(params.get(key)));
            sb.append("&");
        }

        String queries = sb.toString();
        // Strips the trailing ampersand left by the loop; a map with only empty values gives an
        // empty string.
        if (!TextUtils.isEmpty(queries) && queries.endsWith("&")) {
            queries = queries.substring(0, queries.length() - 1);
        }
        return queries;
    }

    public static RequestBody objectToJsonBody(Object object) {
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtil.toJson2(object));
    }

    public static RequestBody stringToJsonBody(String json) {
        // The caller's string is sent as is, with the same JSON content type as objectToJsonBody.
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
    }

    public static Bundle buildDataBundle(String body) {
        Bundle bundle = new Bundle();
        bundle.putString("data", body);
        return bundle;
    }

    public static Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap();
        headers.put("X-Version", CommonUtil.getVersionName());
        headers.put("X-Platform", "Android");
        headers.put("X-API-Version", CommonUtil.getBuildCode());
        headers.put("User-Agent", getUserAgent());
        return headers;
    }


    public static Map<String, Object> buildPageParams(int page) {
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        // The page size is fixed at 20 per request, and page is passed through unchanged.
        params.put("per_page", 20);
        return params;
    }

    public static String appendQuery(String url, Map<String, String> query) {
        // Unlike buildQueryString, every entry is appended, including empty values, and
        // Uri.Builder does the encoding.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (String key : query.keySet()) {
            builder.appendQueryParameter(key, query.get(key));
        }
        return builder.build().toString();
    }

    public static String getUserAgent() {
        // Combines the app version from CommonUtil with the device model and Android release.
        return "Fenvotra-Android-" + CommonUtil.getVersionName() + "-" + Build.MODEL + "-" + Build.VERSION.RELEASE;
    }
}
