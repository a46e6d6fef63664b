/*
 * Binds the linear_layout and recycler_view of a SelectPropertyActivity into its fields at
 * construction and nulls them in unbind, which may be called only once.
 */
package com.aldemex.activity.module.property.bills.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class SelectPropertyActivity_ViewBinding implements Unbinder {
  private SelectPropertyActivity target;

  @UiThread
  public SelectPropertyActivity_ViewBinding(SelectPropertyActivity target, View source) {
    this.target = target;

    // Both lookups are required and typed, so a missing id or a view of another class throws
    // IllegalStateException here.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPropertyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mRecyclerView = null;
  }
}
