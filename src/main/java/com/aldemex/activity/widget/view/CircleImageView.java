/*
 * Clips the image's normal drawing to a circle on every draw; the path is rebuilt from the current
 * size, so the view stays round after a resize. Only what super.onDraw draws is clipped; a
 * background drawn before onDraw is not.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView drawn inside the largest circle its bounds hold (round avatars).
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * One Path reused on every draw instead of a new one each frame.
     */
    private final Path clip = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        clip.reset();
        // Example: a 100 x 60 view gives a circle of radius 30 centred at (50, 30), so the image
        // is cut off at the left and right.
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // save and restore confine the clip to this image, so drawing after onDraw is not clipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
