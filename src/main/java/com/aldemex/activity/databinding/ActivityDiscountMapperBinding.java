/*
 * Wraps the discount mapper layout, whose only bound view is its ConstraintLayout root. inflate
 * inflates the layout, optionally attaches it to a parent, and passes the root to bind, which
 * checks it for null and casts it. No child lookups happen, so binding succeeds for any
 * ConstraintLayout root.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class ActivityDiscountMapperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityDiscountMapperBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscountMapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountMapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, only shapes layout parameters, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_discount_mapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountMapperBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with the message rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ConstraintLayout.
    return new ActivityDiscountMapperBinding((ConstraintLayout) rootView);
  }
}
