/*
 * Binds TaskListAct's recycler view from the given root and nulls it again in unbind, which throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.aldemex.activity.module.property.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class TaskListAct_ViewBinding implements Unbinder {
  private TaskListAct target;

  @UiThread
  public TaskListAct_ViewBinding(TaskListAct target, View view) {
    this.target = target;
    // Fails when the screen is bound, not at first use, if the layout has no recycler_view id or
    // that id holds another view type.
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
