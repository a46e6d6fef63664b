/*
 * Assigns ProjectGroupListFragment's refresh layout and recycler view fields from the views with
 * ids refresh_layout and recycler_view under the given root; ButterKnife.bind in
 * initViewsAndEvents creates it. findRequiredViewAsType fails at bind time if either view is
 * missing or has the wrong type.
 */
package com.aldemex.activity.module.im.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.SmartRefreshLayout;

public class ProjectGroupListFragment_ViewBinding implements Unbinder {
    private ProjectGroupListFragment target;

    @UiThread public ProjectGroupListFragment_ViewBinding(ProjectGroupListFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper public void unbind() {
        ProjectGroupListFragment target = this.target;
        // Unbinding may happen only once: the first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
