/*
 * A ScrollView around a vertical LinearLayout of equal-height TextViews: offset blank rows, one
 * row per item, then offset blank rows again. Because of the leading blanks, scrolling down by i
 * rows puts item i in the middle row, so onScrollChanged picks round(scrollY / rowHeight) as the
 * selection and a released touch snaps to that row. setItems and setOffset both rebuild every row
 * through refresh, which also sets the view's height to 2 * offset + 1 rows and recolours the rows
 * so only the selected item is dark.
 */
package com.aldemex.activity.widget.commonview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of time-range texts ("HH:mm-HH:mm"): the item in the middle row is the
 * selected one. Offset is the number of rows shown above and below it.
 */
public class TimeRangeWheelView extends ScrollView {

    /**
     * Row height in dp; itemHeight converts it to pixels on every call, so rows, view height and
     * scroll maths all use one value.
     */
    private static final int ITEM_HEIGHT_DP = 40;

    private final LinearLayout container;
    private final List<String> items = new ArrayList<>();
    /**
     * One blank row on each side by default, which makes a three-row window.
     */
    private int offset = 1;
    private int selectedIndex;

    public TimeRangeWheelView(Context context) {
        this(context, null);
    }

    public TimeRangeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setOffset(int offset) {
        this.offset = offset;
        refresh();
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // A new list always starts on its first item, and the scroll goes back to the top to
        // match.
        selectedIndex = 0;
        refresh();
        scrollTo(0, 0);
    }

    /**
     * The text of the middle row, or null when there are no items.
     */
    public String getSeletedItem() {
        if (items.isEmpty()) {
            return null;
        }
        // selectedIndex is reset by setItems and clamped in onScrollChanged, so it is in range
        // whenever items is non-empty.
        return items.get(selectedIndex);
    }

    private int itemHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                getResources().getDisplayMetrics());
    }

    private void refresh() {
        container.removeAllViews();
        // Blank rows above and below let the first and last items reach the middle row.
        for (int i = 0; i < offset; i++) {
            container.addView(createRow(""));
        }
        for (String item : items) {
            container.addView(createRow(item));
        }
        for (int i = 0; i < offset; i++) {
            container.addView(createRow(""));
        }
        // Example: offset 1 with 40dp rows gives a 120dp window whose middle row spans 40dp to
        // 80dp.
        int height = itemHeight() * (offset * 2 + 1);
        // Without layout params yet, which happens while the view has no parent, only a minimum
        // height can be set.
        if (getLayoutParams() != null) {
            getLayoutParams().height = height;
        } else {
            setMinimumHeight(height);
        }
        updateRows();
    }

    private TextView createRow(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight()));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setText(text);
        return tv;
    }

    private void updateRows() {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tv = (TextView) container.getChildAt(i);
            // Child i holds item i - offset, so the blank rows never match and only the selected
            // item gets the dark colour.
            tv.setTextColor(i - offset == selectedIndex ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Example with 40dp rows at density 2 (80px): t = 200 gives 2.5, which rounds to 3 and
        // selects the fourth item; the result is clamped to 0..size-1, and an empty list gives
        // max(0, -1) = 0.
        int index = Math.round((float) t / itemHeight());
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        updateRows();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The ScrollView handles the drag or fling first; the snap is posted so it runs after this
        // event has been handled.
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Settles on the row nearest the middle.
            post(new Runnable() {
                @Override
                public void run() {
                    // Scrolling down selectedIndex rows leaves offset rows above that item, which
                    // puts it in the middle row.
                    smoothScrollTo(0, selectedIndex * itemHeight());
                }
            });
        }
        return handled;
    }
}
