/*
 * Builds one horizontal row of empty square ImageViews, one per picture, and leaves loading them
 * to the caller's ImageLoadCallback. Each tile's click reports its index to whichever
 * OnPreviewListener is stored at the moment of the click.
 */
package com.aldemex.activity.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aldemex.activity.widget.commonview.OnPreviewListener;
import com.aldemex.libvanke.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The older post detail's pictures: setLoadImage makes one tile per picture and hands the tiles
 * to the screen's callback to fill; tapping one previews it. A single picture may be shown larger
 * (setOneImageWidthHeight).
 */
public class FlowImageLayout extends LinearLayout {

    public interface ImageLoadCallback {
        void onLoadImage(List<ImageView> ivs);
    }

    private OnPreviewListener listener;
    private boolean oneLarge;

    public FlowImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnPreviewListener(OnPreviewListener listener) {
        this.listener = listener;
    }

    public void setOneImageWidthHeight() {
        oneLarge = true;
    }

    public void setLoadImage(int count, ImageLoadCallback callback, OnPreviewListener previewListener) {
        removeAllViews();
        // A null previewListener keeps the one set before, and the new one also serves tiles made
        // earlier.
        if (previewListener != null) {
            listener = previewListener;
        }
        // Tiles are 160 dp square only when there is exactly one picture and oneLarge is set, else
        // 72 dp; a count of 2 gives 72 dp tiles even with oneLarge.
        int size = DisplayUtil.dip2px(getContext(), count == 1 && oneLarge ? 160 : 72);
        List<ImageView> views = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            final int position = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPreview(position, false);
                }
            });
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = DisplayUtil.dip2px(getContext(), 8);
            addView(image, params);
            views.add(image);
        }
        // The list holds the tiles in view order, so index i is the picture at position i. With
        // count 0 the callback still gets an empty list.
        if (callback != null) {
            callback.onLoadImage(views);
        }
    }
}
