/*
 * ButterKnife view binding for VisitCodeListActivity: the constructor finds the required
 * RecyclerView in source and stores it in the activity, and unbind clears both that field and the
 * stored target.
 */
package com.aldemex.activity.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class VisitCodeListActivity_ViewBinding implements Unbinder {
  private VisitCodeListActivity target;

  @UiThread
  public VisitCodeListActivity_ViewBinding(VisitCodeListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitCodeListActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
