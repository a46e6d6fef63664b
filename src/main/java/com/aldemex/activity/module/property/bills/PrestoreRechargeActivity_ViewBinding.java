/*
 * Binds PrestoreRechargeActivity's house, amount and tip text views, its count input and its
 * recharge button, and sends debounced button clicks to onRechargeBtnClick. The button is stored
 * in this binding as well as on the activity so its listener can be removed in unbind after the
 * activity's fields are cleared. unbind throws on a second call.
 */
package com.aldemex.activity.module.property.bills;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class PrestoreRechargeActivity_ViewBinding implements Unbinder {
  private PrestoreRechargeActivity target;

  private View rechargeButton;

  @UiThread
  public PrestoreRechargeActivity_ViewBinding(PrestoreRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mHouseTv = Utils.findRequiredViewAsType(source, R.id.house_tv, "field 'mHouseTv'", TextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTipTv'", TextView.class);
    target.mCountEdit = Utils.findRequiredViewAsType(source, R.id.count_edit, "field 'mCountEdit'", EditText.class);
    // The description covers both the field and the method, since a missing recharge_btn breaks
    // both, and castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'mRechargeBtn' and method 'onRechargeBtnClick'");
    target.mRechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'mRechargeBtn'", Button.class);
    rechargeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRechargeBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrestoreRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHouseTv = null;
    target.mAmountTv = null;
    target.mTipTv = null;
    target.mCountEdit = null;
    target.mRechargeBtn = null;

    // Clearing the listener drops the anonymous class, which holds the activity as target.
    rechargeButton.setOnClickListener(null);
    rechargeButton = null;
  }
}
