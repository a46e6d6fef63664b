/*
 * Extends the base list binding. The superclass constructor binds mRecyclerView first and this
 * constructor binds it again from the same id. unbind clears this level's field and then
 * delegates, so the base binding clears its own reference.
 */
package com.aldemex.activity.module.community;

import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class CommunityActListActivity_ViewBinding extends BaseCommunityListActivity_ViewBinding {
    private CommunityActListActivity target;

    @UiThread
    public CommunityActListActivity_ViewBinding(CommunityActListActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommunityActListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        // The superclass keeps its own target reference, so it must also be unbound after this
        // level's fields are cleared.
        super.unbind();
    }
}
