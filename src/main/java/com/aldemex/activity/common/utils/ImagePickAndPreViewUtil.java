package com.aldemex.activity.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.List;

/**
 * Intents for looking at pictures.
 */
public class ImagePickAndPreViewUtil {

    /**
     * Opens the picture at position (an url, or a local path) in the device's image viewer; the
     * position is clamped to the list.
     */
    public static Intent getPreviewIntent(Context context, int position, List<String> images) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (images == null || images.isEmpty()) {
            return intent;
        }
        String image = images.get(Math.max(0, Math.min(position, images.size() - 1)));
        Uri uri = image.contains("://") ? Uri.parse(image) : Uri.fromFile(new File(image));
        intent.setDataAndType(uri, "image/*");
        return intent;
    }
}
