/*
 * Wires PrepayRechargeActivity to its layout by looking up nine views and typing each one into a
 * field. Three of them, the recharge button, the protocol image and the scheme layout, get click
 * listeners that forward to the activity's handler methods. Each clickable view is also kept in a
 * private field of this binding, because unbind needs it to detach the listener after the
 * activity's own fields are nulled. unbind must run at most once, and a second call throws.
 */
package com.aldemex.activity.module.property.bills;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class PrepayRechargeActivity_ViewBinding implements Unbinder {
  private PrepayRechargeActivity target;

  /**
   * Kept apart from target.mRechargeBtn so the listener can still be removed in unbind, even
   * though that field is nulled first.
   */
  private View rechargeButton;

  private View protocolImage;

  private View schemeLayout;

  @UiThread
  public PrepayRechargeActivity_ViewBinding(PrepayRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mHouseTv = Utils.findRequiredViewAsType(source, R.id.house_tv, "field 'mHouseTv'", TextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
    target.mSchemeTv = Utils.findRequiredViewAsType(source, R.id.scheme_tv, "field 'mSchemeTv'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTipTv'", TextView.class);
    target.mCountEdit = Utils.findRequiredViewAsType(source, R.id.count_edit, "field 'mCountEdit'", EditText.class);
    // findRequiredView returns an untyped View, so the same reference serves as the listener host
    // and, after castView, as the typed field; castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'mRechargeBtn' and method 'onRechargeBtnClick'");
    target.mRechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'mRechargeBtn'", Button.class);
    rechargeButton = view;
    // DebouncingOnClickListener filters rapid repeated taps, so one burst of clicks does not run
    // onRechargeBtnClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRechargeBtnClick();
      }
    });
    target.mPrepayInfoTv = Utils.findRequiredViewAsType(source, R.id.prepay_info_tv, "field 'mPrepayInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.protocol_img, "field 'mProtocolImg' and method 'onClick'");
    target.mProtocolImg = Utils.castView(view, R.id.protocol_img, "field 'mProtocolImg'", ImageView.class);
    protocolImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mProtocolTv = Utils.findRequiredViewAsType(source, R.id.protocol_tv, "field 'mProtocolTv'", TextView.class);
    // The scheme layout has no field on the activity and is bound only for its click, so only this
    // binding holds it.
    view = Utils.findRequiredView(source, R.id.scheme_layout, "method 'onSchemeLayoutClick'");
    schemeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSchemeLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepayRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHouseTv = null;
    target.mAmountTv = null;
    target.mSchemeTv = null;
    target.mTipTv = null;
    target.mCountEdit = null;
    target.mRechargeBtn = null;
    target.mPrepayInfoTv = null;
    target.mProtocolImg = null;
    target.mProtocolTv = null;

    // Removing the listeners drops the anonymous classes, which hold the activity as target, from
    // the views.
    rechargeButton.setOnClickListener(null);
    rechargeButton = null;
    protocolImage.setOnClickListener(null);
    protocolImage = null;
    schemeLayout.setOnClickListener(null);
    schemeLayout = null;
  }
}
