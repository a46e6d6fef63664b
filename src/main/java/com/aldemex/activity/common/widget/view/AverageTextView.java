/*
 * Draws one line of text with its characters spread evenly across the view's width, the first at
 * the left edge and the last at the right. Text, color and size come from XML attributes at
 * construction or from the setters. Each setter recomputes the cached text bounds that onMeasure
 * and onDraw rely on. The vertical padding is a static field, so every instance shares it.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.aldemex.activity.App;
import com.aldemex.activity.R;

public class AverageTextView extends View {

    public String text;
    public int textColor;
    public int textWidth;
    public float textSize;
    public Paint paint;
    /**
     * Static: calling setPaddingTopAndBottom on any instance changes the padding of all of them.
     */
    public static int paddingTopBottom = App.getInstance().getResources().getDimensionPixelOffset(R.dimen.pwk_input_view_border_width);
    public Rect textBounds;
    public int textHeight;

    public AverageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AverageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attr) {
        // Attribute index 0 is the text, 1 the color and 2 the size. A missing size or color falls
        // back to font_14 or V4_F1, and a missing text becomes empty.
        TypedArray array = context.obtainStyledAttributes(attr, R.styleable.n4);
        textSize = array.getDimension(2,
                App.getInstance().getResources().getDimensionPixelOffset(R.dimen.font_14));
        textColor = array.getColor(1, App.getInstance().getResources().getColor(R.color.V4_F1));
        text = array.getString(0);
        text = TextUtils.isEmpty(text) ? "" : text;
        array.recycle();
        paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        paint.setAntiAlias(true);
        textWidth = textBounds.width();
        textHeight = textBounds.height();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int measuredWidth = getWidth();
        int textLength = text.length();
        // Text wider than the view is cut one character at a time from the end, and the shortened
        // text stays in the field for later draws. An empty string measures zero wide, so the loop
        // ends.
        while (measuredWidth < textWidth) {
            if (text.length() < 0) {
                break;
            }
            text = text.substring(0, text.length() - 1);
            paint.getTextBounds(text, 0, text.length(), textBounds);
            textWidth = textBounds.width();
            textLength = text.length();
        }
        if (measuredWidth < textWidth) {
            return;
        }
        if (textLength == 0)
            return;
        int y = textHeight + paddingTopBottom;
        // The leftover width is split among the gaps. Example: a width of 200 and 4 characters 140
        // wide give gaps of 20, so character i sits at 20*i plus the width of the characters
        // before it.
        int average = textLength == 1 ? 0 : (measuredWidth - textWidth) / (textLength - 1);
        for (int i = 0; i < textLength; i++) {
            String temp = text.substring(i, i + 1);
            String last_temp = text.substring(0, i);
            Rect bound = new Rect();
            paint.getTextBounds(last_temp, 0, last_temp.length(), bound);
            // The baseline is raised by the bounds' bottom, so descenders end at the top of the
            // lower padding.
            canvas.drawText(temp, average * i + bound.width(), y - textBounds.bottom, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is the text's height plus the static padding above and below.
        int measuredHeight = textHeight + paddingTopBottom * 2;
        setMeasuredDimension(widthMeasureSpec, measuredHeight);
    }

    public void setPaddingTopAndBottom(int id) {
        paddingTopBottom = App.getInstance().getResources().getDimensionPixelOffset(id);
        invalidate();
    }

    /**
     * text must not be null, since its length is read at once.
     */
    public void setText(String text) {
        this.text = text;
        paint.getTextBounds(text, 0, text.length(), textBounds);
        textWidth = textBounds.width();
        textHeight = textBounds.height();
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        // Takes a color resource id, not a color value.
        this.textColor = App.getInstance().getResources().getColor(textColor);
        paint.setColor(this.textColor);
        invalidate();
    }

    public void setTextSize(int textSize) {
        // Takes a dimension resource id and reads it in pixels.
        this.textSize = App.getInstance().getResources().getDimensionPixelOffset(textSize);
        // The drawing and the height read the text's bounds, so they are measured at the new size.
        paint.setTextSize(this.textSize);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        textWidth = textBounds.width();
        textHeight = textBounds.height();
        requestLayout();
        invalidate();
    }
}
