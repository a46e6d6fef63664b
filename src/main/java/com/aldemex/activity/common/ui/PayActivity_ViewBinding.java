/*
 * Looks up the title bar and the two payment container frames for PayActivity in the inflated view
 * and nulls those fields again on unbind.
 */
package com.aldemex.activity.common.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.widget.view.TitleLayout;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, so a layout change must keep these ids and types.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", TitleLayout.class);
    target.mPayHeadLayout = Utils.findRequiredViewAsType(source, R.id.pay_head_layout, "field 'mPayHeadLayout'", FrameLayout.class);
    target.mPayModeLayout = Utils.findRequiredViewAsType(source, R.id.pay_mode_layout, "field 'mPayModeLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // Unbinding twice throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mPayHeadLayout = null;
    target.mPayModeLayout = null;
  }
}
