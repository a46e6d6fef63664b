// Stand-in for BGAPhotoPicker's image-loader holder (cn.bingoogolapple:bga-photopicker, not on
// Maven Central): keeps the loader the app sets and lets the picker's views show photos through it.
package cn.bingoogolapple.photopicker.imageloader;

import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

public class BGAImage {

    private static BGAImageLoader imageLoader;

    public static void setImageLoader(BGAImageLoader loader) {
        imageLoader = loader;
    }

    /** Without a loader set, the photo is put in directly from its path or URI. */
    public static void display(ImageView imageView, String path) {
        if (imageLoader != null) {
            imageLoader.display(imageView, path);
        } else {
            imageView.setImageURI(path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path));
        }
    }
}
