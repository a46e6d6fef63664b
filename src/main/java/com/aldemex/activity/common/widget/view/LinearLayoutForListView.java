/*
 * Lays out one child per Adapter item in a LinearLayout rather than a scrolling list. setAdapter
 * swaps the observer and calls rebuildViews, which asks the adapter for every view and caches them
 * by position in views. When the adapter reports a change, AdapterDataSetObserver rebinds those
 * cached views in place. The observer is registered only while attached, through
 * onAttachedToWindow, onDetachedFromWindow and the window-token check in setAdapter.
 */
package com.aldemex.activity.common.widget.view;

import android.database.DataSetObserver;
import android.util.SparseArray;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

/**
 * 按Adapter逐项添加子View，使高度随着item的变化而变化.
 */
public class LinearLayoutForListView extends LinearLayout {

    protected LinearLayoutForListView() {
        super(null);
    }
    public Adapter adapter;
    public AdapterDataSetObserver dataSetObserver;
    /**
     * Position-to-view cache filled by rebuildViews and read by the observer.
     */
    public SparseArray<View> views;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        try {
            // Registers only if an adapter exists and no observer is registered yet, so repeated
            // attaches never add a second observer.
            if (null != adapter && null == dataSetObserver) {
                dataSetObserver = new AdapterDataSetObserver();
                adapter.registerDataSetObserver(dataSetObserver);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        try {
            if (null != adapter && null != dataSetObserver) {
                adapter.unregisterDataSetObserver(dataSetObserver);
                dataSetObserver = null;
            }
        } catch (Exception e) {

        }
    }

    public void setAdapter(Adapter adapter) {
        // Unregisters from the old adapter first so its changes no longer rebind this layout.
        if (null != this.adapter && null != dataSetObserver) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
            dataSetObserver = null;
        }
        this.adapter = adapter;
        // A non-null window token means the view is already attached, so onAttachedToWindow will
        // not run again to register.
        if (null != getWindowToken()) {
            dataSetObserver = new AdapterDataSetObserver();
            adapter.registerDataSetObserver(dataSetObserver);
        }
        rebuildViews();
    }

    /**
     * Requires a non-null adapter. Passes null as convertView and parent, so each item view is
     * newly created; each gets MATCH_PARENT width and WRAP_CONTENT height.
     */
    public final void rebuildViews() {
        removeAllViews();
        int count = adapter.getCount();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        views = new SparseArray<>(count);
        for (int i = 0; i < count; i++) {
            View view = adapter.getView(i, null, null);
            views.put(i, view);
            addView(view, params);
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public class AdapterDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {

            // Rebinds each position into its cached view, passing null where none is cached. No
            // child is added or removed here; only a new layout pass is requested.
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                adapter.getView(i, views.get(i, null), null);
            }
            LinearLayoutForListView.this.requestLayout();
        }
    }
}
