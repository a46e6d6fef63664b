/*
 * Binds ServiceTaskListActivity's only recycler view from the given root into the activity, and
 * nulls it in unbind, which throws if called a second time.
 */
package com.aldemex.activity.module.property.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ServiceTaskListActivity_ViewBinding implements Unbinder {
  private ServiceTaskListActivity target;

  @UiThread
  public ServiceTaskListActivity_ViewBinding(ServiceTaskListActivity target, View view) {
    this.target = target;
    // Throws when the layout lacks this id or when the view there is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTaskListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
