/*
 * Binds the detail screen's single RecyclerView, found under recycler_view in source, to the
 * activity and clears it again on unbind().
 */
package com.aldemex.activity.module.user.decoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class DecorationApplyDetailActivity_ViewBinding implements Unbinder {
    private DecorationApplyDetailActivity target;

    @UiThread
    public DecorationApplyDetailActivity_ViewBinding(DecorationApplyDetailActivity target, View source) {
        this.target = target;

        target.mDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mDetailRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DecorationApplyDetailActivity target = this.target;
        // Throws on a second call because the first one already set target to null; the field is
        // cleared only after that guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDetailRecyclerView = null;
    }
}
