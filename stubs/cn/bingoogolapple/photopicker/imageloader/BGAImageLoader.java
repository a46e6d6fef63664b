// Stand-in for BGAPhotoPicker's image-loader hook (cn.bingoogolapple:bga-photopicker, not on Maven
// Central): the app hands in a loader that puts a picked photo (file path or URL) into an ImageView.
package cn.bingoogolapple.photopicker.imageloader;

import android.widget.ImageView;

public abstract class BGAImageLoader {

    public abstract void display(ImageView imageView, String path);
}
