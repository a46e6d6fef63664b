/*
 * Holds a snapshot of an image view's geometry: four rectangles plus rotation, scale and scale
 * type. The constructor copies each rectangle's values into the instance's own RectF, so later
 * changes to the passed rectangles do not reach the snapshot.
 */
package com.aldemex.activity.widget.view.photoview;

import android.graphics.RectF;
import android.widget.ImageView;

/**
 * drawable信息类
 */
public class Info {
    RectF cropRect = new RectF();
    RectF baseRect = new RectF();
    RectF displayRect = new RectF();
    RectF visibleRect = new RectF();
    float rotation, scale;
    ImageView.ScaleType scaleType;

    public Info(RectF cropRect, RectF baseRect, RectF displayR, RectF visibleR, float rotation, float scale, ImageView.ScaleType scaleType) {
        this.cropRect.set(cropRect);
        this.baseRect.set(baseRect);
        this.displayRect.set(displayR);
        this.visibleRect.set(visibleR);
        this.rotation = rotation;
        this.scaleType = scaleType;
        this.scale = scale;
    }
}
