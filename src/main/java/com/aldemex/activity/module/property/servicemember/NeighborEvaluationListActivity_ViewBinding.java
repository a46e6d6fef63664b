/*
 * Connects a NeighborEvaluationListActivity to its refresh container and RecyclerView by id and
 * detaches both on unbind.
 */
package com.aldemex.activity.module.property.servicemember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.SmartRefreshLayout;

public class NeighborEvaluationListActivity_ViewBinding implements Unbinder {
    private NeighborEvaluationListActivity target;

    @UiThread
    public NeighborEvaluationListActivity_ViewBinding(NeighborEvaluationListActivity target, View source) {
        this.target = target;

        // The refresh layout is the app's own SmartRefreshLayout from the common widget package,
        // so the view at refresh_layout must be that type for the cast check to pass.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NeighborEvaluationListActivity target = this.target;
        // Calling unbind twice throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
