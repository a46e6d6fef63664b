// Stand-in for PhotoPicker's picker screen (me.iwf.photopicker:PhotoPicker, not on Maven Central):
// the system's picker through the BGAPhotoPicker stand-in, its paths also under "SELECTED_PHOTOS".
package me.iwf.photopicker;

import android.content.Intent;

import java.util.ArrayList;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

public class PhotoPickerActivity extends BGAPhotoPickerActivity {
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    @Override
    protected Intent result(ArrayList<String> paths) {
        return super.result(paths).putStringArrayListExtra(KEY_SELECTED_PHOTOS, paths);
    }
}
