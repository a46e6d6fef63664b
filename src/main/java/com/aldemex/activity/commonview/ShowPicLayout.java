/*
 * Fills one horizontal row with a 72 dp square tile per picture path. Each tile is loaded by
 * Universal Image Loader and reports its index to the stored OnPreviewListener on click.
 */
package com.aldemex.activity.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aldemex.activity.widget.commonview.OnPreviewListener;
import com.aldemex.libvanke.util.DisplayUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/** A row of a post's pictures (read only): tapping one previews it. */
public class ShowPicLayout extends LinearLayout {
    private OnPreviewListener listener;

    public ShowPicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnPreviewListener(OnPreviewListener listener) {
        this.listener = listener;
    }

    public void setPaths(List<String> paths) {
        // Each call replaces all earlier tiles. The listener is read at click time, so it may be
        // set before or after this call.
        removeAllViews();
        int size = DisplayUtil.dip2px(getContext(), 72);
        LayoutParams params = new LayoutParams(size, size);
        params.rightMargin = DisplayUtil.dip2px(getContext(), 8);
        for (int i = 0; i < paths.size(); i++) {
            final int position = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The grey shows behind the tile until the image is displayed.
            image.setBackgroundColor(0xFFD8DBDF);
            ImageLoader.getInstance().displayImage(paths.get(i), image);
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPreview(position, false);
                }
            });
            addView(image, params);
        }
    }
}
