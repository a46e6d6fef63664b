/*
 * Wraps a common_space_gray layout root for view binding: inflate turns the layout into views,
 * adds them to the parent only when asked, and bind stores the root LinearLayout that getRoot
 * later returns.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

/**
 * Binding for common_space_gray: a grey spacer included in other layouts.
 */
public final class CommonSpaceGrayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonSpaceGrayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSpaceGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSpaceGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps attaching under this
    // method's control; a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.common_space_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSpaceGrayBinding bind(@NonNull View rootView) {
    return new CommonSpaceGrayBinding((LinearLayout) rootView);
  }
}
