/*
 * Points the fragment's mRecyclerView field at the recycler_view found in the given root, failing
 * if that view is absent, and nulls the field on unbind, which throws if called a second time.
 */
package com.aldemex.activity.module.property;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ServiceMemberResultFragment_ViewBinding implements Unbinder {

    private ServiceMemberResultFragment target;

    public ServiceMemberResultFragment_ViewBinding(ServiceMemberResultFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ServiceMemberResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
