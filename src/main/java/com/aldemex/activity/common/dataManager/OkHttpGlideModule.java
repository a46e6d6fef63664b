/*
 * Configures Glide for the app: the view tag id it uses on image views, ARGB_8888 as the default
 * decode format, and OkHttp, using the client from HttpManager, as the loader for URL requests.
 */
package com.aldemex.activity.common.dataManager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.libvanke.data.HttpManager;

import java.io.InputStream;

/**
 * 重写GlideModule，将默认网络库切换为OkHttp
 */
@GlideModule
public class OkHttpGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Glide stores its request on views under this id, which leaves the plain view tag free
        // for app code.
        ViewTarget.setTagId(R.id.glide_tag_id);
        //以8888模式解码图片
        builder.setDefaultRequestOptions(
                new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace, rather than append, makes GlideUrl loads use only this loader; the OkHttp
        // client is chosen according to the app's debug flag.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(HttpManager.getInstance().getOkHttpClient(App.getInstance().isDebug())));
    }
}
