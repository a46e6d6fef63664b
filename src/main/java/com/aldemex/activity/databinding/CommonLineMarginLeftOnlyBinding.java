/*
 * Binds a common_line_margin_left_only layout by keeping its root LinearLayout. inflate builds the
 * view tree, optionally adds it to a parent, and delegates to bind, so every path to an instance
 * goes through bind's cast.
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
 * Binding for common_line_margin_left_only: a divider line included in other layouts.
 */
public final class CommonLineMarginLeftOnlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonLineMarginLeftOnlyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLineMarginLeftOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the view comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLineMarginLeftOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_line_margin_left_only, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLineMarginLeftOnlyBinding bind(@NonNull View rootView) {
    return new CommonLineMarginLeftOnlyBinding((LinearLayout) rootView);
  }
}
