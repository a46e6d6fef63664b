/*
 * Wraps a root view and looks up its children by id. Each found view is cached in a weak
 * reference, so repeated lookups skip findViewById until that view is collected.
 */
package com.aldemex.activity.widget.view.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class ViewHelper {
    private Context context;
    private View root;
    private SparseArray<WeakReference<View>> cachedViews;

    /**
     * Leaves root null, so setRootView must come before any lookup.
     */
    public ViewHelper() {
        cachedViews = new SparseArray<>();
    }

    public ViewHelper(Context context, int layoutId) {
        this.context = context;
        // Inflating with a null parent drops the layout root's layout parameters; the
        // three-argument constructor keeps them without attaching.
        root = LayoutInflater.from(context).inflate(layoutId, null);
        cachedViews = new SparseArray<>();
    }

    public ViewHelper(Context context, int layoutId, ViewGroup parent) {
        this.context = context;
        root = LayoutInflater.from(context).inflate(layoutId, parent, false);
        cachedViews = new SparseArray<>();
    }

    public ViewHelper(View root) {
        cachedViews = new SparseArray<>();
        this.root = root;
    }

    public void setRootView(View rootView){
        this.root = rootView;
    }

    public void setText(int viewId, CharSequence text){
        // The id must name a TextView or be absent: any other view type fails the cast at this
        // assignment.
        TextView tv = this.findView(viewId);
        if (tv != null)
            tv.setText(text);
    }

    public <T extends View> T findView (int viewId){
        WeakReference<View> wf = cachedViews.get(viewId);
        View view = null;
        if (wf != null)
            view = wf.get();
        if (view == null) {
            view = root.findViewById(viewId);
            // Misses are not cached, so an absent id is searched again on every call.
            if (view != null)
                cachedViews.put(viewId, new WeakReference<>(view));
        }
        return (T) view;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener){
        View tv = findView(viewId);
        if (tv != null)
            tv.setOnClickListener(listener);
    }

    public View getRootView(){
        return root;
    }
}
