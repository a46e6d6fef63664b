/*
 * Creates the IImageLoader, returning a new instance of the imported GlideImageLoader on each
 * call.
 */
package com.aldemex.activity.utils.ImageLoader;

import com.aldemex.activity.common.utils.ImageLoader.GlideImageLoader;
import com.aldemex.libvanke.imageloader.IImageLoader;

public class ImageLoaderFactory {
    public static IImageLoader create() {
        return new GlideImageLoader();
    }
}
