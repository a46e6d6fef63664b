/*
 * Binds the activity's RecyclerView field to the required recycler_view view found in the source
 * view, and clears it again on unbind; the target is dropped on the first unbind, so a second call
 * throws IllegalStateException.
 */
package com.aldemex.activity.module.im.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class NeighborSocialAct_ViewBinding implements Unbinder {
    private NeighborSocialAct target;

    @UiThread
    public NeighborSocialAct_ViewBinding(NeighborSocialAct target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NeighborSocialAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
