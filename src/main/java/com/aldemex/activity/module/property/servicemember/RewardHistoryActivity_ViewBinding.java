/*
 * Binds the single RecyclerView of a RewardHistoryActivity from the source view and clears it on
 * unbind, which throws if repeated.
 */
package com.aldemex.activity.module.property.servicemember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class RewardHistoryActivity_ViewBinding implements Unbinder {
    private RewardHistoryActivity target;

    @UiThread
    public RewardHistoryActivity_ViewBinding(RewardHistoryActivity target, View source) {
        this.target = target;

        // recycler_view is also used as an id by other screens in this package; the lookup
        // searches only inside source, so each activity gets its own list.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
