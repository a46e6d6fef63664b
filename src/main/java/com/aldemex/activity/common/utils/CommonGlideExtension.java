package com.aldemex.activity.common.utils;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * The app's Glide extension: options GlideRequest offers beside Glide's own.
 */
@GlideExtension
public final class CommonGlideExtension {
    private CommonGlideExtension() {
    }

    /**
     * Decodes at the given size; a side that is 0 or less keeps the image's own size.
     */
    @GlideOption
    public static BaseRequestOptions<?> overrideSize2(BaseRequestOptions<?> options, int width, int height) {
        return options.override(width > 0 ? width : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL,
                height > 0 ? height : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL);
    }
}
