/*
 * Assigns PayActivity's head container, mode container and linear layout from the source view, and
 * releases the three references on unbind. The activity's fields are therefore set only between
 * this constructor and unbind.
 */
package com.aldemex.activity.module.common.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    // Each view is found by id and cast. A missing id or a wrong view type fails here rather than
    // at first use.
    target.mPayHeadLayout = Utils.findRequiredViewAsType(source, R.id.pay_head_layout, "field 'mPayHeadLayout'", FrameLayout.class);
    target.mPayModeLayout = Utils.findRequiredViewAsType(source, R.id.pay_mode_layout, "field 'mPayModeLayout'", FrameLayout.class);
    target.mPayLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'mPayLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // The target is read into a local and then nulled, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayHeadLayout = null;
    target.mPayModeLayout = null;
    target.mPayLl = null;
  }
}
