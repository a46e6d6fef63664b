/*
 * Binds five views of TaskPaySuccessActivity from the given root into the activity's fields: the
 * price and task number texts, the comment layout, the rating bar and the result animation. unbind
 * nulls all five. No listeners are attached, so unbind needs no view references of its own, and a
 * second call throws.
 */
package com.aldemex.activity.module.property.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

public class TaskPaySuccessActivity_ViewBinding implements Unbinder {
  private TaskPaySuccessActivity target;

  @UiThread
  public TaskPaySuccessActivity_ViewBinding(TaskPaySuccessActivity target, View view) {
    this.target = target;

    // All five lookups must succeed; the first absent or wrongly typed view throws and leaves the
    // later fields unset.
    target.mPriceTv = Utils.findRequiredViewAsType(view, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mTaskNoTv = Utils.findRequiredViewAsType(view, R.id.task_no_tv, "field 'mTaskNoTv'", TextView.class);
    target.commentLL = Utils.findRequiredViewAsType(view, R.id.commentLL, "field 'commentLL'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(view, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.mLottieResultPay = Utils.findRequiredViewAsType(view, R.id.lottie_result_pay, "field 'mLottieResultPay'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskPaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the null check above catch a repeat call.
    this.target = null;

    target.mPriceTv = null;
    target.mTaskNoTv = null;
    target.commentLL = null;
    target.ratingBar = null;
    target.mLottieResultPay = null;
  }
}
