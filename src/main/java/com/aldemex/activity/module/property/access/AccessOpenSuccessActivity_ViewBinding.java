/*
 * Binds the Lottie animation view, ad container and ad image of an AccessOpenSuccessActivity into
 * its fields, and nulls them again on unbind.
 */
package com.aldemex.activity.module.property.access;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

public class AccessOpenSuccessActivity_ViewBinding implements Unbinder {
  private AccessOpenSuccessActivity target;

  @UiThread
  public AccessOpenSuccessActivity_ViewBinding(AccessOpenSuccessActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException when lottie is missing from source or is not a
    // LottieAnimationView, so the activity's layout must contain that view.
    target.mLottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'mLottie'", LottieAnimationView.class);
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", LinearLayout.class);
    target.mAdImg = Utils.findRequiredViewAsType(source, R.id.ad_img, "field 'mAdImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessOpenSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target already null and throws.
    this.target = null;

    target.mLottie = null;
    target.mAdLayout = null;
    target.mAdImg = null;
  }
}
