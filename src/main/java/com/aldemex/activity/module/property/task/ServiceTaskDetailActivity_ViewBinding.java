/*
 * Binds ServiceTaskDetailActivity's content layout and recycler view from the given root and
 * clears both on unbind. No listeners are attached, so unbind only nulls fields.
 */
package com.aldemex.activity.module.property.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ServiceTaskDetailActivity_ViewBinding implements Unbinder {
  private ServiceTaskDetailActivity target;

  @UiThread
  public ServiceTaskDetailActivity_ViewBinding(ServiceTaskDetailActivity target, View view) {
    this.target = target;

    // findViewById returns the first match below view, so these ids must not repeat in the tree.
    target.mContentLayout = Utils.findRequiredViewAsType(view, R.id.child_content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeat unbind hits the check above and throws instead of
    // running twice.
    this.target = null;

    target.mContentLayout = null;
    target.mRecyclerView = null;
  }
}
