/*
 * Gives Glide a cache key equal to the request URL with its token query parameter cut out, so one
 * image fetched with different tokens maps to a single cache entry.
 */
package com.aldemex.activity.common.utils.ImageLoader.CacheKey;

import com.bumptech.glide.load.model.GlideUrl;

public class NoTokenGlideUrl extends GlideUrl {

    public String url;

    @Override
    public String getCacheKey() {
        return this.url.replace(getTokenParam(), "");
    }

    public final String getTokenParam() {
        final String paramSeparator = "&";
        final String token = "token=";
        String end = "";
        int tokenStartIndex = url.indexOf("?" + token);
        if (tokenStartIndex == -1) {
            tokenStartIndex = url.indexOf(paramSeparator + token);
        }
        if (tokenStartIndex != -1) {
            // For a?x=1&token=abc&y=2 the match starts at the &, and the substring from start+1
            // through the next & is token=abc&, leaving a?x=1&y=2. With no later & the leading
            // separator is cut too: a?token=abc becomes a.
            int tokenEndIndex = url.indexOf(paramSeparator, tokenStartIndex + 1);
            if (tokenEndIndex != -1) {
                end = url.substring(tokenStartIndex + 1, tokenEndIndex + 1);
            } else {
                end = url.substring(tokenStartIndex);
            }
        }
        return end;
    }

    protected NoTokenGlideUrl(String url) {
        super(url);
        this.url = url;
    }
}
