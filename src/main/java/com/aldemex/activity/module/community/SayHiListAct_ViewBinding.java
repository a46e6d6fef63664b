/*
 * ButterKnife binding for SayHiListAct: the constructor finds the recycler view under the given
 * root and stores it on the activity, and unbind clears it. The target is set to null on unbind,
 * so a second unbind throws.
 */
package com.aldemex.activity.module.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class SayHiListAct_ViewBinding implements Unbinder {
  private SayHiListAct target;

  @UiThread
  public SayHiListAct_ViewBinding(SayHiListAct target, View source) {
    this.target = target;

    // Throws if no view has that id or the view is not a RecyclerView, so a layout without it
    // fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SayHiListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
