/*
 * Binds VisitCodeListActivity's recycler view field from the inflated source view and clears it
 * again on unbind. The constructor uses the required-view lookup, so binding fails if the view id
 * is absent from the layout.
 */
package com.aldemex.activity.act.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class VisitCodeListActivity_ViewBinding implements Unbinder {
    private VisitCodeListActivity target;

    @UiThread
    public VisitCodeListActivity_ViewBinding(VisitCodeListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitCodeListActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
