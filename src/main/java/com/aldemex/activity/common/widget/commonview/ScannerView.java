package com.aldemex.activity.common.widget.commonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The frame over the custom camera: a dimmed screen with a clear card-shaped window in the
 * middle, the part of the photo that is kept. Scanner type 0 frames a driving licence (88 x 60 mm),
 * 1 an identity card (85.6 x 54 mm).
 */
public class ScannerView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int scannerType;
    private int rectLeft;
    private int rectTop;
    private int rectRight;
    private int rectBottom;

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setScannerType(int scannerType) {
        this.scannerType = scannerType;
        computeRect(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeRect(w, h);
    }

    private void computeRect(int width, int height) {
        float ratio = scannerType == 1 ? 85.6f / 54f : 88f / 60f;
        int rectWidth = (int) (width * 0.85f);
        int rectHeight = (int) (rectWidth / ratio);
        rectLeft = (width - rectWidth) / 2;
        rectTop = Math.max(0, (height - rectHeight) / 2);
        rectRight = rectLeft + rectWidth;
        rectBottom = Math.min(height, rectTop + rectHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, rectTop, maskPaint);
        canvas.drawRect(0, rectBottom, w, h, maskPaint);
        canvas.drawRect(0, rectTop, rectLeft, rectBottom, maskPaint);
        canvas.drawRect(rectRight, rectTop, w, rectBottom, maskPaint);
        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, framePaint);
    }

    public int getRectLeft() {
        return rectLeft;
    }

    public int getRectTop() {
        return rectTop;
    }

    public int getRectRight() {
        return rectRight;
    }

    public int getRectBottom() {
        return rectBottom;
    }
}
