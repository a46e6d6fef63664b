/*
 * Router filter that claims the URIs accepted by StrUtil.isHttpUrl and returns them unchanged from
 * apply.
 */
package com.aldemex.activity.common.route;

import android.net.Uri;

import com.aldemex.libvanke.router.transform.IFilter;
import com.aldemex.libvanke.util.StrUtil;

public class HttpFilter implements IFilter {

    @Override
    public boolean matches(Uri uri) {
        if (StrUtil.isHttpUrl(uri.toString())) {
            return true;
        }
        return false;
    }

    @Override
    public Uri apply(Uri uri) {
        return uri;
    }
}
