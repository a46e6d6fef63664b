package com.aldemex.activity.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import java.io.File;
import java.util.List;

/**
 * Intents for picking, taking and looking at pictures.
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

    /**
     * Picks up to max pictures; the result's paths come from BGAPhotoPickerActivity.getSelectedPhotos.
     * With showCamera the picker is given the public DCIM folder for photos taken in it.
     */
    public static Intent getPhotoPickerIntent(Context context, int max, boolean showCamera) {
        return new BGAPhotoPickerActivity.IntentBuilder(context)
                .cameraFileDir(showCamera ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) : null)
                .maxChooseCount(max)
                .build();
    }

    /**
     * Takes one photo with the device's camera app.
     */
    public static Intent getCameraIntent(Context context) {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }
}
