/*
 * Binds the RecyclerView of a ServiceMemberListActivity by id and clears it on unbind.
 */
package com.aldemex.activity.module.property.servicemember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ServiceMemberListActivity_ViewBinding implements Unbinder {
    private ServiceMemberListActivity target;

    /**
     * Must run on the main thread, as marked; it fails fast with IllegalStateException if
     * recycler_view is missing under source or is not a RecyclerView.
     */
    @UiThread
    public ServiceMemberListActivity_ViewBinding(ServiceMemberListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceMemberListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
