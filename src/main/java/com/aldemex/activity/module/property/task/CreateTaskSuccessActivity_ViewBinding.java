/*
 * Binds the single Lottie animation view of CreateTaskSuccessActivity under the given root, and
 * nulls it on unbind, which may be called only once.
 */
package com.aldemex.activity.module.property.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

public class CreateTaskSuccessActivity_ViewBinding implements Unbinder {
  private CreateTaskSuccessActivity target;

  @UiThread
  public CreateTaskSuccessActivity_ViewBinding(CreateTaskSuccessActivity target, View view) {
    this.target = target;
    // Throws if the id is absent or the view is not a LottieAnimationView, so the layout must
    // contain one.
    target.mLottie = Utils.findRequiredViewAsType(view, R.id.lottie, "field 'mLottie'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTaskSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLottie = null;
  }
}
