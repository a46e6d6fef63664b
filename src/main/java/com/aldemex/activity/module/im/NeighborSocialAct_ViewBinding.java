/*
 * Binds the recycler_view view into NeighborSocialAct.mRecyclerView and fails at construction if
 * the id is missing or the view has another type; unbind sets that field back to null.
 */
package com.aldemex.activity.module.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class NeighborSocialAct_ViewBinding implements Unbinder {
  private NeighborSocialAct target;

  @UiThread
  public NeighborSocialAct_ViewBinding(NeighborSocialAct target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighborSocialAct target = this.target;
    // target is cleared before the field, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
