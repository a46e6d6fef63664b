// Stand-in for youth Banner 1.x's image loader (com.youth.banner.loader; banner 1.4.x is not served,
// and the served 2.x has no loader package): a project loader draws each banner image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
