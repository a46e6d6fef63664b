/*
 * Wires PayModeFragment's list, confirm text view and container from the source view, and routes
 * confirm taps to onPayTvClick. The confirm view is kept in confirmClickView so that unbind can
 * detach its click listener as well as null the three fields.
 */
package com.aldemex.activity.module.common.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

  private View confirmClickView;

  @UiThread
  public PayModeFragment_ViewBinding(final PayModeFragment target, View source) {
    this.target = target;

    target.mPayTypeListView = Utils.findRequiredViewAsType(source, R.id.pay_type_list_view, "field 'mPayTypeListView'", ListView.class);
    View view;
    // The confirm view is found once and then cast, so one object serves as both the field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.tvConfirmBill, "field 'mTvConfirmBill' and method 'onPayTvClick'");
    target.mTvConfirmBill = Utils.castView(view, R.id.tvConfirmBill, "field 'mTvConfirmBill'", TextView.class);
    confirmClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap calls
    // onPayTvClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayTvClick();
      }
    });
    target.mPayModeLayout = Utils.findRequiredViewAsType(source, R.id.pay_mode_layout, "field 'mPayModeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayModeFragment target = this.target;
    // A repeated unbind throws, because the target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayTypeListView = null;
    target.mTvConfirmBill = null;
    target.mPayModeLayout = null;

    // The anonymous listener holds the fragment, so it is removed to stop the view from
    // referencing the fragment after unbind.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
