/*
 * Immutable-style snapshot of a photo view's geometry: four rectangles, zoom, rotation and scale
 * type. The constructor copies each passed RectF into its own instance, so later changes to the
 * caller's rectangles do not affect it.
 */
package com.aldemex.activity.common.widget.view.photoview;

import android.graphics.RectF;
import android.widget.ImageView;

public class Info {

    public RectF originRect = new RectF();

    public RectF displayRect = new RectF();

    public RectF viewRect = new RectF();

    public RectF imageRect = new RectF();

    public ImageView.ScaleType scaleType;

    public float zoom;
    public float rotation;


    public Info(RectF originRect, RectF displayRect, RectF viewRect, RectF imageRect,
                float zoom, float rotation, ImageView.ScaleType scaleType) {
        this.originRect.set(originRect);
        this.displayRect.set(displayRect);
        this.viewRect.set(viewRect);
        this.imageRect.set(imageRect);
        this.zoom = zoom;
        this.scaleType = scaleType;
        this.rotation = rotation;
    }
}
