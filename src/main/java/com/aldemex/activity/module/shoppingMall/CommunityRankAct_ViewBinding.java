/*
 * Butterknife binder for CommunityRankAct that finds the recycler_view RecyclerView in source and
 * stores it in the activity's mRecyclerView field. unbind clears that field and this binder's own
 * reference, so each binder can be unbound only once.
 */
package com.aldemex.activity.module.shoppingMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class CommunityRankAct_ViewBinding implements Unbinder {
    private CommunityRankAct target;

    @UiThread
    public CommunityRankAct_ViewBinding(CommunityRankAct target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityRankAct target = this.target;
        // The first unbind nulled this.target, so a second call fails here instead of writing to a
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
