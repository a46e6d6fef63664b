/*
 * Extends the library WheelView so the item under the selection can use its own text size and fake
 * bold. WheelView keeps its first shown item index and its item container private, so getFirstItem
 * reads them by reflection. A change listener, a scroll listener and onMeasure each refresh that
 * state and call styleItem on the affected TextViews. setConfig takes the sizes and the bold flag
 * from an AldemexPickerConfig.
 */
package com.aldemex.activity.module.community.widget.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.wheel.OnWheelChangedListener;
import com.jzxiang.pickerview.wheel.OnWheelScrollListener;
import com.jzxiang.pickerview.wheel.WheelView;

import java.lang.reflect.Field;

public class AldemexWheel extends WheelView {

    /**
     * This is the adapter index of the first child in itemsLayout, so a child's position equals
     * its item index minus this value.
     */
    public int firstItem;
    public float selectedTextSize = 12;
    public float normalTextSize = 12;
    public LinearLayout itemsLayout;
    public boolean fakeBold;

    public AldemexWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupListeners();
    }

    // reads the private item state of WheelView via reflection
    private void getFirstItem() {
        // getSuperclass of the runtime class is WheelView only when this object is a direct
        // AldemexWheel. Any failure is printed and leaves the previous values in place, and a null
        // itemsLayout makes the callers skip styling.
        try {
            Class<?> wheelClazz = getClass().getSuperclass();
            Field firstItemField = wheelClazz.getDeclaredField("firstItem");
            firstItemField.setAccessible(true);
            firstItem = (int) firstItemField.get(this);
            // The container is fetched once and cached, while firstItem is read again on every
            // call because it moves as the wheel scrolls.
            if (itemsLayout == null) {
                Field itemsLayoutField = wheelClazz.getDeclaredField("itemsLayout");
                itemsLayoutField.setAccessible(true);
                itemsLayout = (LinearLayout) itemsLayoutField.get(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupListeners() {
        addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                getFirstItem();
                if (oldValue < 0 || newValue < 0) return;
                if (itemsLayout == null) return;
                // With firstItem 3 and newValue 5, this picks child 2. An index outside the
                // container gives null, which styleItem ignores because null is not a TextView.
                View view = itemsLayout.getChildAt(oldValue - firstItem);
                View newView = itemsLayout.getChildAt(newValue - firstItem);
                styleItem(view, oldValue);
                styleItem(newView, newValue);
            }
        });

        addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                getFirstItem();
                if (itemsLayout == null) return;

                // At either end of the list only the edge item is restyled: child 0 for the first
                // item and the last child for the last item.
                if (getCurrentItem() == 0
                        || getCurrentItem() == getViewAdapter().getItemsCount() - 1) {
                    int index = getCurrentItem() == 0 ? getCurrentItem() : itemsLayout.getChildCount() - 1;
                    View view = itemsLayout.getChildAt(index);
                    styleItem(view, getCurrentItem());
                }

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

            }
        });
    }

    public void styleItem(View view, int index) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // TextView.setTextSize with a float takes scaled pixels, so these sizes are sp values.
            if (index == getCurrentItem()) {
                textView.getPaint().setFakeBoldText(fakeBold);
                textView.setTextSize(selectedTextSize);
            } else {
                textView.getPaint().setFakeBoldText(false);
                textView.setTextSize(normalTextSize);
            }
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        getFirstItem();

        // Restyles every visible item after the layout pass; with 5 visible items around current
        // item 7, it covers items 9 down to 5.
        int t = getVisibleItems() / 2;
        if (itemsLayout != null) {
            for (int i = getCurrentItem() + t; i >= getCurrentItem() - t; i--) {
                View view = itemsLayout.getChildAt(i - firstItem);
                styleItem(view, i);
            }
        }

    }

    @Override
    public void setConfig(PickerConfig config) {
        super.setConfig(config);
        if (config instanceof AldemexPickerConfig) {
            AldemexPickerConfig aldemexPickerConfig = (AldemexPickerConfig) config;
            selectedTextSize = aldemexPickerConfig.selectedTextSize;
            fakeBold = aldemexPickerConfig.fakeBold;
            // The normal size follows mWheelTVSize; a plain PickerConfig leaves both sizes at the
            // default of 12.
            normalTextSize = aldemexPickerConfig.mWheelTVSize;
        }
    }
}
