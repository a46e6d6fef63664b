/*
 * Binds SecondFragment's recycler view and refresh layout by id, and releases both in unbind so
 * the fragment keeps no views after its layout is gone.
 */
package com.aldemex.activity.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.SmartRefreshLayout;

public class SecondFragment_ViewBinding implements Unbinder {
    private SecondFragment target;

    @UiThread
    public SecondFragment_ViewBinding(SecondFragment target, View source) {
        this.target = target;

        // Both lookups throw if either id is absent from source or of the wrong class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind throws at the check above
        // instead of clearing twice.
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
