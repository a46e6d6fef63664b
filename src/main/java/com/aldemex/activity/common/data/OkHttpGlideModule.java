/*
 * Configures Glide for the app: images decode as RGB_565 under a low memory category, and URL
 * loads go through the OkHttp client shared by HttpManager.
 */
package com.aldemex.activity.common.data;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;
import com.aldemex.activity.R;
import com.aldemex.libvanke.data.HttpManager;

import java.io.InputStream;

public class OkHttpGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Glide keeps its request under this tag id, which leaves the view's plain tag free for
        // app code.
        ViewTarget.setTagId(R.id.glide_tag_id);
        // RGB_565 uses two bytes per pixel and has no alpha channel.
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
            glide.setMemoryCategory(MemoryCategory.LOW);
            glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(HttpManager.getInstance().getOkHttpClient()));
    }
}
