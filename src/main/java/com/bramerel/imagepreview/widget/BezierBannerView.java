/*
 * Sizes and draws its dots from the attached ViewPager's adapter count, and tracks the selected
 * page through a page-change listener registered in attachToViewPager. Before it is attached, it
 * measures zero dots wide and draws only the image.
 */
package com.bramerel.imagepreview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

/**
 * The preview's page indicator: one dot per picture, the current one filled white, the others
 * grey. It shares its place in the layout with an image, so it is an image view that draws the
 * dots over what it holds.
 */
public class BezierBannerView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int current;

    public BezierBannerView(Context context) {
        this(context, null);
    }

    public BezierBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToViewPager(ViewPager pager) {
        viewPager = pager;
        // Starts from the pager's current page so the right dot is filled before any swipe; each
        // call adds one more listener.
        current = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // Each dot takes a 16dp cell and the strip is 16dp tall, e.g. 3 pictures at density 2 ask
        // for 96×32 px, which resolveSize then fits to the parent's limits.
        setMeasuredDimension(resolveSize((int) (count * 16 * density), widthMeasureSpec),
                resolveSize((int) (16 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first, so the dots land on top of it.
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xFFFFFFFF : 0xFF888888);
            // Dot i is centered in its cell at (16i+8)dp with a 4dp radius, on the vertical
            // middle; e.g. i=1 at density 2 sits at x=48px.
            canvas.drawCircle((i * 16 + 8) * density, getHeight() / 2f, 4 * density, paint);
        }
    }
}
