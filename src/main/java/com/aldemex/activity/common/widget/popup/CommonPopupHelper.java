/*
 * Caches views found by id inside a CommonPopup's content view, so repeated setText, setVisible
 * and click-listener calls avoid searching the layout again. findView reads the content view
 * through the popup each time there is a cache miss.
 */
package com.aldemex.activity.common.widget.popup;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

public class CommonPopupHelper {
    public int layoutId;
    public Context context;
    public SparseArray<View> views;
    public CommonPopup popup;

    public CommonPopupHelper(Context context, int layoutId, CommonPopup popup) {
        this.context = context;
        this.layoutId = layoutId;
        this.views = new SparseArray<>();
        this.popup = popup;
    }

    public View getContentView() {
        return this.popup.getContentView();
    }

    /**
     * Looks up the cache first and falls back to findViewById on the popup's content view. A null
     * result is stored too, but get returns null for it, so a later call searches again.
     */
    public <T extends View> T findView(int viewId) {
        View contentView = views.get(viewId);
        if (contentView == null) {
            contentView = getContentView().findViewById(viewId);
            views.put(viewId, contentView);
        }

        // Unchecked cast: the caller's chosen type is not verified here, so a mismatch shows up as
        // a ClassCastException where the result is assigned.
        return (T) contentView;
    }

    public CommonPopupHelper setClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        // An id that is not in the content view does nothing.
        if (view != null) {
            view.setOnClickListener(listener);
        }

        return this;
    }
}
