/*
 * Butterknife binder for UnitCardActivity that binds the recycler_view RecyclerView into
 * mRecyclerView. unbind clears it and the stored activity, and a repeat call throws.
 */
package com.aldemex.activity.module.shoppingMall.payLogic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class UnitCardActivity_ViewBinding implements Unbinder {
    private UnitCardActivity target;

    @UiThread
    public UnitCardActivity_ViewBinding(UnitCardActivity target, View source) {
        this.target = target;

        // This throws if the layout has no recycler_view or that view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnitCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
