/*
 * Binds a PropertyConfirmBillsV2Activity: four views are stored in the activity's fields, and the
 * bills_layout view is wired so that a click calls the activity's onClick. unbind clears the
 * fields and removes that listener, so no click reaches the activity afterwards.
 */
package com.aldemex.activity.module.property.bills.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class PropertyConfirmBillsV2Activity_ViewBinding implements Unbinder {
  private PropertyConfirmBillsV2Activity target;

  /**
   * Kept only so unbind can detach the click listener; this view is never stored in the activity.
   */
  private View billsLayoutView;

  @UiThread
  public PropertyConfirmBillsV2Activity_ViewBinding(final PropertyConfirmBillsV2Activity target,
      View source) {
    this.target = target;

    View view;
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mHouseTv = Utils.findRequiredViewAsType(source, R.id.house_tv, "field 'mHouseTv'", TextView.class);
    target.mBillsTv = Utils.findRequiredViewAsType(source, R.id.bills_tv, "field 'mBillsTv'", TextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bills_layout, "method 'onClick'");
    billsLayoutView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through so onClick can tell by its id which view fired.
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyConfirmBillsV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.mHouseTv = null;
    target.mBillsTv = null;
    target.mAmountTv = null;

    billsLayoutView.setOnClickListener(null);
    billsLayoutView = null;
  }
}
