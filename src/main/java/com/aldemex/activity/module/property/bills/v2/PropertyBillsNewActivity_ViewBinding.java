/*
 * Connects a PropertyBillsNewActivity to the views of its inflated layout and later detaches them.
 * The constructor looks up each view by resource id inside source and stores it in the matching
 * activity field, and unbind clears the same fields in the same order. The constructor must run
 * once after the layout is set and before the fields are used, and unbind may follow at most once.
 */
package com.aldemex.activity.module.property.bills.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public class PropertyBillsNewActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; it is set to null there, which also marks the
   * binding as cleared.
   */
  private PropertyBillsNewActivity target;

  @UiThread
  public PropertyBillsNewActivity_ViewBinding(PropertyBillsNewActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field from its description
    // string, if the id is missing from source or the view is not of the given class, so a layout
    // mismatch fails at bind time rather than as a later NullPointerException.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    // Bound as a plain View with no type check, so any widget type under content_view is accepted.
    target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    target.mBannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'mBannerImg'", QMUIRadiusImageView2.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", ConstraintLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mQuestionImg = Utils.findRequiredViewAsType(source, R.id.question_img, "field 'mQuestionImg'", ImageView.class);
    target.mBillChargeImg = Utils.findRequiredViewAsType(source, R.id.bill_charge_img, "field 'mBillChargeImg'", ImageView.class);
    target.mInfoBtn = Utils.findRequiredViewAsType(source, R.id.info_btn, "field 'mInfoBtn'", Button.class);
    // These three buttons are looked up as QMUIRoundButton, so changing them in the layout to a
    // plain Button makes the lookup throw.
    target.mPayBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'mPayBtn'", QMUIRoundButton.class);
    target.mPrepayBtn = Utils.findRequiredViewAsType(source, R.id.prepay_btn, "field 'mPrepayBtn'", QMUIRoundButton.class);
    target.mAutoBtn = Utils.findRequiredViewAsType(source, R.id.auto_btn, "field 'mAutoBtn'", QMUIRoundButton.class);
    target.mActionLayout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'mActionLayout'", ConstraintLayout.class);
    target.mLatestTitleTv = Utils.findRequiredViewAsType(source, R.id.latest_title_tv, "field 'mLatestTitleTv'", TextView.class);
    target.mAllBillsTv = Utils.findRequiredViewAsType(source, R.id.all_bills_tv, "field 'mAllBillsTv'", TextView.class);
    target.mBillsTv = Utils.findRequiredViewAsType(source, R.id.bills_tv, "field 'mBillsTv'", QMUIRoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyBillsNewActivity target = this.target;
    // A second call throws here because the first call already cleared target; clearing it before
    // the fields keeps that check working.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.mContentView = null;
    target.mBannerImg = null;
    target.mBannerLayout = null;
    target.mNameTv = null;
    target.mAmountTv = null;
    target.mStatusTv = null;
    target.mQuestionImg = null;
    target.mBillChargeImg = null;
    target.mInfoBtn = null;
    target.mPayBtn = null;
    target.mPrepayBtn = null;
    target.mAutoBtn = null;
    target.mActionLayout = null;
    target.mLatestTitleTv = null;
    target.mAllBillsTv = null;
    target.mBillsTv = null;
  }
}
