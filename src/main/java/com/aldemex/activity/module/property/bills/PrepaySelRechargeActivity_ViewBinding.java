/*
 * Binds PrepaySelRechargeActivity to thirteen views of its layout and routes clicks from three of
 * them, the book selection layout, the protocol image and the coupon text, into the activity's
 * single onClick(View). That handler receives the clicked view, which is what distinguishes the
 * three sources. The three clickable views are also kept in private fields here so unbind can
 * remove their listeners after the activity's fields are nulled. unbind may run only once.
 */
package com.aldemex.activity.module.property.bills;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class PrepaySelRechargeActivity_ViewBinding implements Unbinder {
  private PrepaySelRechargeActivity target;

  /**
   * Holds one of the three click targets independently of the activity fields so its listener can
   * be cleared in unbind.
   */
  private View selectBookLayout;

  private View protocolImage;

  private View couponView;

  @UiThread
  public PrepaySelRechargeActivity_ViewBinding(PrepaySelRechargeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select_book_layout, "field 'mSelectBookLayout' and method 'onClick'");
    target.mSelectBookLayout = Utils.castView(view, R.id.select_book_layout, "field 'mSelectBookLayout'", LinearLayout.class);
    selectBookLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes v, the tapped view, so the shared onClick receives the book layout here, the
        // protocol image below and the coupon text after that.
        target.onClick(v);
      }
    });
    target.mSelectBookNameTv = Utils.findRequiredViewAsType(source, R.id.select_book_name_tv, "field 'mSelectBookNameTv'", TextView.class);
    target.mSelectBookValueTv = Utils.findRequiredViewAsType(source, R.id.select_book_value_tv, "field 'mSelectBookValueTv'", TextView.class);
    target.mRechargeContentLayout = Utils.findRequiredViewAsType(source, R.id.recharge_content_layout, "field 'mRechargeContentLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.protocol_img, "field 'mProtocolImg' and method 'onClick'");
    target.mProtocolImg = Utils.castView(view, R.id.protocol_img, "field 'mProtocolImg'", ImageView.class);
    protocolImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mProtocolTv = Utils.findRequiredViewAsType(source, R.id.protocol_tv, "field 'mProtocolTv'", TextView.class);
    target.mProtocolLayout = Utils.findRequiredViewAsType(source, R.id.protocol_layout, "field 'mProtocolLayout'", LinearLayout.class);
    target.mNestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollview'", NestedScrollView.class);
    // coupon_tv is bound both as the TextView field mCouponTv and as a click target, and castView
    // throws if the view found is not a TextView.
    view = Utils.findRequiredView(source, R.id.coupon_tv, "field 'mCouponTv' and method 'onClick'");
    target.mCouponTv = Utils.castView(view, R.id.coupon_tv, "field 'mCouponTv'", TextView.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field names and ids differ here: mPrepayTypeTv, mSelectLinearLayout and mValueTv come from
    // the select_prepay ids, so a layout rename must follow the ids, not the field names.
    target.mPrepayTypeTv = Utils.findRequiredViewAsType(source, R.id.select_prepay_name_tv, "field 'mPrepayTypeTv'", TextView.class);
    target.mSelectLinearLayout = Utils.findRequiredViewAsType(source, R.id.select_prepay_layout, "field 'mSelectLinearLayout'", LinearLayout.class);
    target.mCouponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'mCouponLayout'", LinearLayout.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.select_prepay_value_tv, "field 'mValueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepaySelRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectBookLayout = null;
    target.mSelectBookNameTv = null;
    target.mSelectBookValueTv = null;
    target.mRechargeContentLayout = null;
    target.mProtocolImg = null;
    target.mProtocolTv = null;
    target.mProtocolLayout = null;
    target.mNestedScrollview = null;
    target.mCouponTv = null;
    target.mPrepayTypeTv = null;
    target.mSelectLinearLayout = null;
    target.mCouponLayout = null;
    target.mValueTv = null;

    // Detaching the three listeners removes the references this binding made from the views back
    // to the activity through the anonymous classes.
    selectBookLayout.setOnClickListener(null);
    selectBookLayout = null;
    protocolImage.setOnClickListener(null);
    protocolImage = null;
    couponView.setOnClickListener(null);
    couponView = null;
  }
}
