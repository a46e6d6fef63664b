package com.aldemex.activity.common.widget.Indicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A row of dots under a banner: one dot per real page, the current one highlighted. A looping
 * banner's pager holds more pages than count (a copy at each end), so its position is mapped back
 * to the real page.
 */
public class BannerIndicator extends LinearLayout {

    private static final int COLOR_SELECTED = 0xFF2E7DFF;
    private static final int COLOR_NORMAL = 0x66999999;

    private ViewPager2 viewPager;
    private ViewPager2.OnPageChangeCallback callback;
    private int count;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Shows count dots and follows the pager's page changes. */
    public void bindViewPager(ViewPager2 pager, int count) {
        if (viewPager != null && callback != null) {
            viewPager.unregisterOnPageChangeCallback(callback);
        }
        this.viewPager = pager;
        this.count = count;
        removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            addView(dot, lp);
        }
        setVisibility(count > 1 ? VISIBLE : GONE);
        if (pager == null) {
            return;
        }
        callback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(realPosition(position));
            }
        };
        pager.registerOnPageChangeCallback(callback);
        select(realPosition(pager.getCurrentItem()));
    }

    private int realPosition(int position) {
        if (count <= 0) {
            return 0;
        }
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter != null && adapter.getItemCount() > count) {
            return Math.floorMod(position - 1, count);
        }
        return Math.floorMod(position, count);
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
            getChildAt(i).setBackground(shape);
        }
    }
}
