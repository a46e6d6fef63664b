/*
 * Binds recycler_view to ServiceMemberListActivity.mRecyclerView, and clears it on unbind. A
 * missing view throws while binding, and a second unbind throws.
 */
package com.aldemex.activity.module.property;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ServiceMemberListActivity_ViewBinding implements Unbinder {
  private ServiceMemberListActivity target;

  public ServiceMemberListActivity_ViewBinding(ServiceMemberListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceMemberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
