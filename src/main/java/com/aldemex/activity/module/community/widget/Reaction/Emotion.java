/*
 * Holds one reaction choice: its label, the view that shows it, and the size, spacing and position
 * values that a layout caller writes and reads back. The constructor loads an image only for a
 * positive resource id and builds a white stroke paint and a fill paint, whose colours and text
 * size can be changed later. The updatePosition methods either take a touched coordinate as it is
 * or mirror it against the container size, depending on whether the current size has reached the
 * 36 dp default.
 */
package com.aldemex.activity.module.community.widget.Reaction;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;

import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.libvanke.util.DisplayUtil;

/**
 * 说明：表情
 */
public class Emotion {

    public ImageView imageView;
    public String label;
    public int spacing;
    public int positionX;
    public int positionY;
    public int currentWidth;
    public int currentHeight;
    public int containerWidth;
    public int containerHeight;
    public float scale;
    public float posY;
    public float posX;
    public Drawable drawable;

    /**
     * Default size of 36 dp converted to pixels through the application context; the
     * updatePosition methods compare the current size against it.
     */
    public int defaultWidth = DisplayUtil.dp2px(App.getInstance(), 36);
    public int defaultHeight = DisplayUtil.dp2px(App.getInstance(), 36);

    public Context context;
    public Paint strokePaint;
    public Paint fillPaint;

    public boolean selected = false;

    /**
     * An id of 0 or below, as MixEmotion's path constructor passes, leaves drawable null and the
     * image view empty.
     */
    public Emotion(Context context, String label, @IdRes int id) {
        this.context = context;
        // Default gap of 10 dp in pixels, kept until setSpacing replaces it.
        spacing = DisplayUtil.dp2px(App.getInstance(), 10);
        this.label = label;
        this.imageView = new ImageView(context);
        if (id > 0) {
            drawable = context.getDrawable(id);
            imageView.setImageDrawable(drawable);
        }
        initPaints(context);
    }

    public int getCurrentWidth() {
        return currentWidth;
    }

    public int getCurrentHeight() {
        return currentHeight;
    }

    public int getSpacing() {
        return spacing;
    }


    public int getPositionX() {
        return positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public Paint getFillPaint() {
        return fillPaint;
    }

    public Paint getStrokePaint() {
        return strokePaint;
    }

    public String getLabel() {
        return label;
    }

    public View getView() {
        return imageView;
    }

    /**
     * The stroke paint starts with centred text at size 0 until setTextSize changes it; the fill
     * paint starts in the translate colour.
     */
    public final void initPaints(Context context) {
       strokePaint = new Paint();
        strokePaint.setColor(context.getResources().getColor(R.color.white));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setTextSize(0);
        strokePaint.setTextAlign(Paint.Align.CENTER);
        fillPaint = new Paint();
        fillPaint.setColor(context.getResources().getColor(R.color.translate));
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Puts the constructor's drawable back on the image view; when no drawable was loaded this
     * clears the image.
     */
    public void refreshImage() {
        imageView.setImageDrawable(drawable);
    }

    public void setCurrentWidth(int currentWidth) {
        this.currentWidth = currentWidth;
    }

    public void setCurrentHeight(int currentHeight) {
        this.currentHeight = currentHeight;
    }

    /**
     * Truncates toward zero, so 12.7f is stored as 12.
     */
    public void setSpacing(float spacing) {
        this.spacing = (int) spacing;
    }


    public void setContainerWidth(int containerWidth) {
        this.containerWidth = containerWidth;
    }

    public void setContainerHeight(int containerHeight) {
        this.containerHeight = containerHeight;
    }

    /**
     * A touch position is stored as given. Otherwise, with container 300 and selectedX 100, a
     * current width of at least defaultWidth gives 200, and a smaller one gives -200.
     */
    public void updatePositionX(int selectedX, boolean touchUpload) {
        if (touchUpload) {
            this.positionX = selectedX;
        } else{
            if (!touchUpload && getCurrentWidth() >= defaultWidth) {
                this.positionX = containerWidth - selectedX;
            } else if (!touchUpload && getCurrentWidth() < defaultWidth) {
                this.positionX = selectedX - containerWidth;
            }
        }
    }

    /**
     * Same rule on the vertical axis, using currentHeight, defaultHeight and containerHeight.
     */
    public void updatePositionY(int selectedY, boolean touchUpload) {
        if (touchUpload) {
            this.positionY = selectedY;
        } else {
            if (!touchUpload && getCurrentHeight() >= defaultHeight) {
                this.positionY = containerHeight - selectedY;
            } else if (!touchUpload && getCurrentHeight() < defaultHeight) {
                this.positionY = selectedY - containerHeight;
            }
        }
    }


    /**
     * Changes only the fill paint, so the stroke paint keeps its colour.
     */
    public void setFillColor(Context context, @ColorInt int color) {
        fillPaint.setColor(color);
    }

    public void setStrokeColor(Context context, @ColorInt int color) {
        strokePaint.setColor(color);
    }

    /**
     * Text size lives on the stroke paint, not the fill paint.
     */
    public void setTextSize(float textSize) {
        strokePaint.setTextSize(textSize);
    }
}
