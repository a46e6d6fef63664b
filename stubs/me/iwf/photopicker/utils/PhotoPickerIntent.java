// Stand-in for PhotoPicker's picker intent (me.iwf.photopicker:PhotoPicker, not on Maven Central):
// opens the stand-in picker screen, which returns the chosen paths under "SELECTED_PHOTOS".
package me.iwf.photopicker.utils;

import android.content.Context;
import android.content.Intent;

import me.iwf.photopicker.PhotoPickerActivity;

public class PhotoPickerIntent extends Intent {
    public PhotoPickerIntent(Context context) {
        super(context, PhotoPickerActivity.class);
    }

    /** The most pictures the user may pick. */
    public void a(int photoCount) {
        putExtra("EXTRA_MAX_CHOOSE_COUNT", photoCount);
    }

    public void setPhotoCount(int photoCount) {
        a(photoCount);
    }
}
