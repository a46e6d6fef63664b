/*
 * Holds only the root of an inflated common_input_coupon_code layout: the inflate overloads
 * inflate and attach as asked, then hand the root to bind, which wraps it, so getRoot returns the
 * same LinearLayout that was inflated.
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
 * Binding for common_input_coupon_code: the coupon code input row included in the coupon list.
 */
public final class CommonInputCouponCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonInputCouponCodeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonInputCouponCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonInputCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so a view is added to parent at most once, by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.common_input_coupon_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonInputCouponCodeBinding bind(@NonNull View rootView) {
    // The cast assumes the layout's root is a LinearLayout; any other root view makes bind throw
    // ClassCastException.
    return new CommonInputCouponCodeBinding((LinearLayout) rootView);
  }
}
