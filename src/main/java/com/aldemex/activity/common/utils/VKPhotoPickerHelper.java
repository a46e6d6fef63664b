package com.aldemex.activity.common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

/**
 * Ties a nine-photo grid to the system image picker: the add cell opens the picker, picked images
 * are copied into the cache and shown, a delete mark removes one. The callback hears the paths of
 * all photos shown after each change. The activity must pass its onActivityResult on.
 */
public class VKPhotoPickerHelper {

    public static final int REQUEST_CODE_PICK_PHOTO = 0x7A1;

    public interface PhotoPickerCallback<T> {
        void onResult(T result);
    }

    public final Activity activity;
    public final BGASortableNinePhotoLayout photoLayout;
    public final PhotoPickerCallback<List<String>> callback;

    public VKPhotoPickerHelper(Builder builder) {
        this.activity = builder.activity;
        this.photoLayout = builder.photoLayout;
        this.callback = builder.callback;
        photoLayout.setMaxItemCount(builder.maxCount);
        photoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<String> models) {
                openPicker(layout.getMaxItemCount() - models.size());
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
                layout.removeItem(position);
                notifyPhotos();
            }
        });
    }

    public void openPicker(int room) {
        if (room <= 0) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, room > 1);
        activity.startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_PICK_PHOTO || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        int room = photoLayout.getMaxItemCount() - photoLayout.getData().size();
        for (Uri uri : uris) {
            if (paths.size() >= room) {
                break;
            }
            String path = copyToCache(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        photoLayout.addMoreData(paths);
        notifyPhotos();
    }

    public void notifyPhotos() {
        if (callback != null) {
            callback.onResult(photoLayout.getData());
        }
    }

    /**
     * A file path is kept as it is; other images are copied into the cache so uploads can read a
     * file. Null when the image cannot be read.
     */
    public String copyToCache(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(activity.getCacheDir(), "picked_photos");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    public static class Builder {
        public final Activity activity;
        public final BGASortableNinePhotoLayout photoLayout;
        public final PhotoPickerCallback<List<String>> callback;
        public int maxCount = 9;

        public Builder(Activity activity, BGASortableNinePhotoLayout photoLayout, PhotoPickerCallback<List<String>> callback) {
            this.activity = activity;
            this.photoLayout = photoLayout;
            this.callback = callback;
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public VKPhotoPickerHelper build() {
            return new VKPhotoPickerHelper(this);
        }
    }
}
