package com.bramerel.imagepreview.image_preview;

import android.app.Activity;

import java.util.List;

/**
 * A full-screen preview of a list of pictures.
 */
public interface IPreview {

    /**
     * What the preview is opened for.
     */
    enum STATUS {
        /** Looking at the pictures. */
        VIEW
    }

    /**
     * How a picture is fitted into the screen.
     */
    enum Fit {
        /** Picture as wide as the screen. */
        HORIZONTAL
    }

    /**
     * Shows images (urls or local paths) starting at position.
     */
    void show(Activity activity, List<String> images, int position);
}
