/*
 * Wraps layout_lottie_loading, whose root is itself a LoadingViewLottie. inflate creates the view
 * and passes it to bind, which exposes that single view through both rootView and loadingView.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.LoadingViewLottie;

public final class LayoutLottieLoadingBinding implements ViewBinding {
  @NonNull
  public final LoadingViewLottie rootView;

  @NonNull
  public final LoadingViewLottie loadingView;

  public LayoutLottieLoadingBinding(@NonNull LoadingViewLottie rootView,
      @NonNull LoadingViewLottie loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LoadingViewLottie getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLottieLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLottieLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lottie_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLottieLoadingBinding bind(@NonNull View rootView) {
    // No child lookup runs, so a null root is caught here rather than being stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loadingView is the cast root, not the result of a child lookup, so rootView and loadingView
    // always refer to the same object. A root of any other type throws ClassCastException.
    LoadingViewLottie loadingView = (LoadingViewLottie) rootView;

    return new LayoutLottieLoadingBinding((LoadingViewLottie) rootView, loadingView);
  }
}
