/*
 * One shared instance hands out image-loader options. Each call builds a fresh
 * DisplayImageOptions, so no options object is shared between calls.
 */
package com.aldemex.activity.image;

import com.aldemex.activity.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** The image loader's display options of the older screens: cached, with a placeholder while loading. */
public class ImageOptions {
    private static final ImageOptions INSTANCE = new ImageOptions();

    public static ImageOptions getInstance() {
        return INSTANCE;
    }

    public DisplayImageOptions getDefaultOptions() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    /**
     * Same as the staff avatar options: the gen_icon drawable shows while loading, for an empty
     * URI and on failure.
     */
    public DisplayImageOptions getDisplayOptions() {
        return getStaffAvatarOptions();
    }

    public DisplayImageOptions getStaffAvatarOptions() {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.gen_icon)
                .showImageForEmptyUri(R.drawable.gen_icon).showImageOnFail(R.drawable.gen_icon)
                .cacheInMemory(true).cacheOnDisk(true).build();
    }
}
