/*
 * Binds base_module_item_lottie_layout, whose root is itself a LottieAnimationView, so the holder
 * needs no child lookups. inflate builds the view and bind wraps it, with rootView and lottieView
 * both pointing at the same view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

public final class BaseModuleItemLottieLayoutBinding implements ViewBinding {
  @NonNull
  public final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  public BaseModuleItemLottieLayoutBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseModuleItemLottieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseModuleItemLottieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_module_item_lottie_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseModuleItemLottieLayoutBinding bind(@NonNull View rootView) {
    // With no lookup that could fail, a null root is the one case reported by name. Any other
    // non-Lottie root throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LottieAnimationView lottieView = (LottieAnimationView) rootView;

    return new BaseModuleItemLottieLayoutBinding((LottieAnimationView) rootView, lottieView);
  }
}
