/*
 * Base URI filter that rebuilds a URI when its last path segment has a rule, or when shouldFilter
 * accepts it. The scheme, authority and encoded query are copied, but the path is not. Subclasses
 * add the rest in appendParams and supply matches.
 */
package com.aldemex.libvanke.router.transform;

import android.net.Uri;

import java.util.Map;

/**
 * Uri 过滤器，处理url地址，过滤参数
 */

public abstract class BaseUriFilter implements IFilter {

    /**
     * 处理规则
     *
     * @return 参数规则
     */
    public abstract Map<String, String[]> getRules();

    /**
     * 没有匹配的规则时是否仍要处理该uri
     */
    public abstract boolean shouldFilter(Uri uri);

    /**
     * 对参数进行处理，已经从原始的url中取出参数，一般是对参数进行处理，然后再添加到最终的uri中
     *
     * @param uri     原始uri对象
     * @param builder Uri.Builder 对象
     * @return Uri.Builder 对象
     */
    public abstract Uri.Builder appendParams(Uri uri, Uri.Builder builder);

    @Override
    public Uri apply(Uri uri) {
        String path = uri.getLastPathSegment();
        // Without a rules map, the URI passes through unchanged.
        if (getRules() == null) {
            return uri;
        }
        String[] rule = getRules().get(path);
        if (rule == null) {
            if (!shouldFilter(uri)) {
                return uri;
            }
        }

        final Uri.Builder builder = new Uri.Builder()
                .scheme(uri.getScheme())
                .authority(uri.getAuthority());
        if (uri.getQuery() != null) {
            builder.encodedQuery(uri.getEncodedQuery());
        }

        return appendParams(uri, builder).build();
    }
}
