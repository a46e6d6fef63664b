/*
 * Binds the recycler_view of a PropertyMonthBillsV2Activity into mRecyclerView, failing with
 * IllegalStateException if that id is absent or is not a RecyclerView; unbind sets the field back
 * to null.
 */
package com.aldemex.activity.module.property.bills.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class PropertyMonthBillsV2Activity_ViewBinding implements Unbinder {
  private PropertyMonthBillsV2Activity target;

  @UiThread
  public PropertyMonthBillsV2Activity_ViewBinding(PropertyMonthBillsV2Activity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyMonthBillsV2Activity target = this.target;
    // Guards against a second unbind: target is null after the first call, so a repeat throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
