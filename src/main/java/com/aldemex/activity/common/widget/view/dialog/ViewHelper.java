/*
 * Wraps a dialog's root view and finds child views by id, caching each found view through a
 * WeakReference so repeated lookups skip findViewById. setText and setOnClickListener do nothing
 * for ids that are not in the view tree.
 */
package com.aldemex.activity.common.widget.view.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class ViewHelper {

    public Context context;
    public View rootView = null;
    public SparseArray<WeakReference<View>> viewCache;

    public View getRootView() {
        return rootView;
    }

    /**
     * A cache miss or a cleared weak reference falls back to rootView.findViewById, and only views
     * that were found get cached. The cast is unchecked, so asking for a TextView on a view of
     * another type fails with ClassCastException at the caller's assignment.
     */
    public <T extends View> T findView(int viewId) {
        View view = null;
        WeakReference<View> viewReference = viewCache.get(viewId);
        if (viewReference != null) {
            view = viewReference.get();
        }

        if (view == null) {
            view = rootView.findViewById(viewId);
            if (view != null) {
                viewCache.put(viewId, new WeakReference<>(view));
            }
        }
        return (T) view;
    }

    public void setOnClickListener(int viewId, View.OnClickListener onClickListener) {
        View view = findView(viewId);

        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
    }

    public void setRootView(View customView) {
        rootView = customView;
    }

    public void setText(int viewId, CharSequence text) {
        TextView view = findView(viewId);

        if (view != null) {
            view.setText(text);
        }
    }

    public ViewHelper(Context context, int layoutResId) {
        this.context = context;
        // With a null parent, the layout's root layout params are dropped; the three-argument
        // constructor keeps them without attaching the view.
        rootView = LayoutInflater.from(context).inflate(layoutResId, null);
        viewCache = new SparseArray<>();
    }

    public ViewHelper(Context context, int layoutResId, ViewGroup parent) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        viewCache = new SparseArray<>();
    }

    public ViewHelper(View rootView) {
        viewCache = new SparseArray<>();
        this.rootView = rootView;
    }

    /**
     * rootView and context stay null until set, and any lookup before setRootView throws
     * NullPointerException.
     */
    public ViewHelper() {
        viewCache = new SparseArray<>();
    }
}
