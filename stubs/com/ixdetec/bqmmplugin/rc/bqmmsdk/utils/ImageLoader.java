package com.ixdetec.bqmmplugin.rc.bqmmsdk.utils;

import android.widget.ImageView;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;

/**
 * Stand-in for the BQMM emoji SDK's image loader (vendor SDK, not served): the SDK fetches the picture from its cloud;
 * the stand-in fetches none and shows the named placeholder.
 */
public class ImageLoader {

    private final ImageView view;

    private ImageLoader(ImageView view) {
        this.view = view;
    }

    public static ImageLoader with(ImageView view) {
        return new ImageLoader(view);
    }

    public ImageLoader placeholder(String name) {
        view.setImageDrawable(ResourceHelper.getDrawable(name, null));
        return this;
    }

    public void load(Object source) {
    }
}
