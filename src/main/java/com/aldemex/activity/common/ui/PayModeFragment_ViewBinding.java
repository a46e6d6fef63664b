/*
 * Binds PayModeFragment's list, confirm button and root layout, and routes clicks on the confirm
 * button to onPayTvClick. The button view is also kept in its own field so unbind can detach the
 * click listener after the fragment's references are cleared.
 */
package com.aldemex.activity.common.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class PayModeFragment_ViewBinding implements Unbinder {
  private PayModeFragment target;

  /**
   * Kept apart from target so the click listener can still be removed after target is set to null.
   */
  private View viewConfirmBill;

  public PayModeFragment_ViewBinding(final PayModeFragment target, View source) {
    this.target = target;

    View view;
    target.mPayTypeListView = Utils.findRequiredViewAsType(source, R.id.pay_type_list_view, "field 'mPayTypeListView'", ListView.class);
    // One lookup serves both the field and the click handler, so the error message names both.
    view = Utils.findRequiredView(source, R.id.tvConfirmBill, "field 'mTvConfirmBill' and method 'onPayTvClick'");
    target.mTvConfirmBill = Utils.castView(view, R.id.tvConfirmBill, "field 'mTvConfirmBill'", TextView.class);
    viewConfirmBill = view;
    // The debouncing listener drops a click that follows too soon after the previous one, which
    // keeps the host from receiving the same selection twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayTvClick();
      }
    });
    target.mPayModeLayout = Utils.findRequiredViewAsType(source, R.id.pay_mode_layout, "field 'mPayModeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayModeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayTypeListView = null;
    target.mTvConfirmBill = null;
    target.mPayModeLayout = null;

    // Removing the listener ends the button's reference to the fragment through the anonymous
    // class.
    viewConfirmBill.setOnClickListener(null);
    viewConfirmBill = null;
  }
}
