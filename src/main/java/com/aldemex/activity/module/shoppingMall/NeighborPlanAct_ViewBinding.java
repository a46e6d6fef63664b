/*
 * Butterknife binder for NeighborPlanAct that finds the recycler_view RecyclerView in source and
 * sets mRecyclerView. unbind nulls the field and the stored target, which makes a second unbind
 * throw.
 */
package com.aldemex.activity.module.shoppingMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class NeighborPlanAct_ViewBinding implements Unbinder {
    private NeighborPlanAct target;

    @UiThread
    public NeighborPlanAct_ViewBinding(NeighborPlanAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout has no recycler_view or that view is not a
        // RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NeighborPlanAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
