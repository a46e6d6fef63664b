/*
 * Binds the linear_layout and recycler_view views of a PropertyConfirmBillsInfoV2Activity into its
 * fields, throwing at construction if either id is missing or has the wrong type; unbind nulls
 * both fields.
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

public class PropertyConfirmBillsInfoV2Activity_ViewBinding implements Unbinder {
  private PropertyConfirmBillsInfoV2Activity target;

  @UiThread
  public PropertyConfirmBillsInfoV2Activity_ViewBinding(PropertyConfirmBillsInfoV2Activity target,
      View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyConfirmBillsInfoV2Activity target = this.target;
    // A second unbind throws because the first one already cleared target, and clearing it before
    // the fields keeps that check working.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mRecyclerView = null;
  }
}
