/*
 * Binds a Lottie animation view and a text view used as a button into the success screen's
 * activity, and releases both on unbind. Unbind throws if run twice.
 */
package com.aldemex.activity.module.user.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

public class ReceiptMakeSuccessAct_ViewBinding implements Unbinder {
  private ReceiptMakeSuccessAct activity;

  @UiThread
  public ReceiptMakeSuccessAct_ViewBinding(ReceiptMakeSuccessAct activity, View source) {
    this.activity = activity;
    // The layout must hold a LottieAnimationView under this id; a plain view here makes the lookup
    // throw.
    activity.mLottieViewAddSuccess = Utils.findRequiredViewAsType(source, R.id.lottie_view_add_success, "field 'mLottieViewAddSuccess'", LottieAnimationView.class);
    activity.mReviewBtn = Utils.findRequiredViewAsType(source, R.id.review_btn, "field 'mReviewBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptMakeSuccessAct activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mLottieViewAddSuccess = null;
    activity.mReviewBtn = null;
  }
}
