/*
 * Lays out every row an Adapter produces as children of a vertical LinearLayout, with no
 * recycling. setAdapter builds all rows at once and caches each row view by position. A
 * DataSetObserver, registered only while the layout is attached to a window, rebuilds changed rows
 * in place when the adapter reports a change. The registration is dropped on detach and made again
 * on reattach.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

/**
 * Linearlayout View 形式的listView类，可以替代ListView。
 * <p>
 * 在ScrollView中使用
 */
public class LinearLayoutForListView extends LinearLayout {

    private Adapter adapter;
    private AdapterDataSetObserver dataSetObserver;
    /**
     * The key is the row position. Keys stay contiguous from 0, which the trim loop in onChanged
     * relies on.
     */
    private SparseArray<View> viewCache;

    public LinearLayoutForListView(Context context) {
        super(context);
        init();
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    /**
     * getView gets no convertView and no parent, so every row view is new; a count of 0 leaves the
     * layout empty.
     */
    private void buildChildViews() {
        removeAllViews();
        final int count = adapter.getCount();
        LayoutParams layoutParams
                = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        //高度需要手动设置
        viewCache = new SparseArray<View>(count);
        View view = null;
        for (int i = 0; i < count; i++) {
            view = adapter.getView(i, null, null);
            viewCache.put(i, view);
            addView(view, layoutParams);
        }
    }

    public void setAdapter(Adapter adapter) {
        // Detaches the old adapter's observer so it can no longer change this layout.
        if (this.adapter != null && dataSetObserver != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
            dataSetObserver = null;
        }
        this.adapter = adapter;
        // Registers now only when already attached; otherwise onAttachedToWindow does it. adapter
        // must not be null, since buildChildViews calls getCount on it.
        if (getWindowToken() != null) {
            dataSetObserver = new AdapterDataSetObserver();
            adapter.registerDataSetObserver(dataSetObserver);
        }
        buildChildViews();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // The null check avoids a second registration when setAdapter already registered while
            // attached.
            if (adapter != null && dataSetObserver == null) {
                dataSetObserver = new AdapterDataSetObserver();
                adapter.registerDataSetObserver(dataSetObserver);
            }

        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        try {
            // Clearing the field lets onAttachedToWindow register a fresh observer.
            if (adapter != null && dataSetObserver != null) {
                adapter.unregisterDataSetObserver(dataSetObserver);
                // allow registering again when re-attached
                dataSetObserver = null;
            }
        } catch (Exception ignore) {

        }

    }

    private class AdapterDataSetObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            // Rows not shown yet have no cached view; getView gets null for them and the view it
            // returns is added as a new row.
            final int count = adapter.getCount();
            // 简单的使数据改变时更新视图，并不是精细化的更新
            for (int i = 0; i < count; i++) {
                // A view other than the given convertView takes that row's place.
                View convertView = viewCache.get(i, null);
                View view = adapter.getView(i, convertView, null);
                if (view != convertView) {
                    removeView(convertView);
                    viewCache.put(i, view);
                    // Inserted at index i so child order keeps matching row position.
                    addView(view, i, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
            }
            // Rows past the new count are removed.
            for (int i = viewCache.size() - 1; i >= count; i--) {
                removeView(viewCache.get(i));
                viewCache.remove(i);
            }
            requestLayout();
        }
    }
}
