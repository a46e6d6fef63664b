/*
 * Draws an image view clipped to a rounded rectangle in which each corner has its own radius, and
 * can stroke the same outline as a border. The setters store radii, border width and a color state
 * list, then request a redraw. onDraw rebuilds the path at the current size on every pass, clips
 * the image to it, and draws the border with the color for the current drawable state.
 */
package com.aldemex.libvanke.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：按四个角的半径裁剪，可加描边
 */
public class RoundedImageView extends AppCompatImageView {

    /** 左上、右上、右下、左下 */
    private final float[] radii = new float[4];
    private float borderWidth;
    private ColorStateList borderColor = ColorStateList.valueOf(Color.BLACK);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii[0] = topLeft;
        radii[1] = topRight;
        radii[2] = bottomRight;
        radii[3] = bottomLeft;
        invalidate();
    }

    /**
     * 四个角相同的半径（像素）
     */
    public void setCornerRadii(float radius) {
        setCornerRadius(radius, radius, radius, radius);
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        invalidate();
    }

    public void setBorderColor(ColorStateList colors) {
        // A null list becomes the default black list, so onDraw can always read a color from it.
        borderColor = colors != null ? colors : ColorStateList.valueOf(Color.BLACK);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        // Path takes eight values, an x and a y radius per corner clockwise from top-left, so each
        // stored radius is used twice to keep the corners circular.
        path.addRoundRect(rect, new float[]{radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]},
                Path.Direction.CW);
        // The clip is undone before the border is drawn, so the clip path does not cut the stroke.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // A width of zero or less draws no border.
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            // Falls back to the list's default color when no entry matches the current state.
            borderPaint.setColor(borderColor.getColorForState(getDrawableState(), borderColor.getDefaultColor()));
            canvas.drawPath(path, borderPaint);
        }
    }
}
