/*
 * Finds the list screen's RecyclerView and the project's SmartRefreshLayout in the given root and
 * assigns both to the activity; unbind() drops both references, and only its first call succeeds.
 */
package com.aldemex.activity.module.user.decoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.SmartRefreshLayout;

public class DecorationListActivity_ViewBinding implements Unbinder {
    private DecorationListActivity target;

    @UiThread
    public DecorationListActivity_ViewBinding(DecorationListActivity target, View source) {
        this.target = target;

        // If recycler_view is found but refresh_layout is missing or of another class, the
        // constructor throws after mRecyclerView is already set on the activity.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DecorationListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
