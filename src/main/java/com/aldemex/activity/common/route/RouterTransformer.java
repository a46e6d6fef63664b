/*
 * ARouter path-replace service that passes each navigated Uri through a UriTransformer, while
 * strings pass unchanged. init builds the transformer with HttpFilter and then
 * VersionOneUriFilter, in that order, so forUri depends on init having run first.
 */
package com.aldemex.activity.common.route;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.aldemex.libvanke.router.transform.UriTransformer;
import com.aldemex.libvanke.util.Logger;

@Route(path = "/app/RouterTransformer")
public class RouterTransformer implements PathReplaceService {

    public UriTransformer uriTransformer;

    @Override
    public String forString(String path) {
        return path;
    }

    @Override
    public Uri forUri(Uri uri) {
        return uriTransformer.transform(uri);
    }

    @Override
    public void init(Context context) {
        Logger.logWithTagFormat("init", "RouterTransformer");
        uriTransformer = new UriTransformer();

        uriTransformer.addFilter(new HttpFilter()); //http 链接转换成新 schema 的 uri

        //添加过滤规则
        uriTransformer.addFilter(new VersionOneUriFilter());

    }
}
