/*
 * A full-screen overlay that dims everything and cuts a transparent circle at the spot set by
 * setCircle. It draws in software into an offscreen layer, so the CLEAR xfermode erases only that
 * layer's dim pixels. Any touch-down on the overlay, inside the circle or not, calls the click
 * listener and consumes the event.
 */
package com.aldemex.activity.module.community.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.aldemex.activity.R;
import com.aldemex.libvanke.util.DisplayUtil;

/**
 * @description: 引导层
 */
public class ShareTipView extends RelativeLayout {
    public Paint paint;
    public int screenWidth;
    public int screenHeight;
    /**
     * Rectangle of the measured size, refreshed on every measure.
     */
    public Rect bounds = new Rect();
    public Context context;
    /**
     * 绘制圆形的相关参数
     */
    public int circleX, circleY, circleRadius;
    public int measuredWidth;
    public int measuredHeight;
    public ClickListener clickListener;

    public interface ClickListener {
        void onClick();
    }

    public ShareTipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The coordinates and radius are in pixels from this view's top-left corner, because onDraw
     * uses them unchanged. With all three left at 0, no hole is cut.
     */
    public void setCircle(int x, int y, int r){
        circleX = x;
        circleY = y;
        circleRadius = r;
        requestLayout();
    }

    public final void init(Context context) {
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.fulltransparent));
        // The screen size is taken once at construction and used as the dim rectangle.
        screenHeight = DisplayUtil.getScreenHeight(context);
        screenWidth = DisplayUtil.getScreenWidth(context);
    }

    public ShareTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        // ViewGroups skip onDraw by default, so clearing willNotDraw makes it run. The software
        // layer lets the CLEAR xfermode cut through the saved layer.
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // saveLayer gives an offscreen buffer, so the circle erases only the dim and not what lies
        // under the view; restoreToCount composites it back.
        int sc = canvas.saveLayer(0f, 0f, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        paint.setXfermode(null);
        paint.setColor(getResources().getColor(R.color.translate));
        canvas.drawRect(0, 0, screenWidth, screenHeight, paint);
        // The xfermode stays set on paint after this draw; it is reset above before the dim rect
        // on each pass.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setColor(getResources().getColor(R.color.transparent));
        // CLEAR zeroes every pixel inside the circle whatever the paint colour, which opens a hole
        // in the dim.
        canvas.drawCircle(circleX, circleY, circleRadius, paint);
        canvas.restoreToCount(sc);
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取measure过程中的View宽高
        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();
        bounds.set(0, 0, measuredWidth, measuredHeight);
    }

    /**
     * Only ACTION_DOWN is handled, and it returns true whether or not a listener is set. The
     * overlay therefore receives the rest of the gesture, and views behind it get no touches even
     * through the hole.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if (clickListener != null) {
                    clickListener.onClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
