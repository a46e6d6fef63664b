/*
 * Wraps an inflated bottom_pass_house layout for view binding. Both inflate overloads inflate the
 * layout and pass its root to bind, which casts it to LinearLayout and keeps it as the only view
 * held, returned by getRoot.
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
 * Binding for bottom_pass_house: the bottom bar of the house-check screens (passHouseTipTv).
 */
public final class BottomPassHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BottomPassHouseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPassHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPassHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lends the parent's layout params without attaching; the view
    // is added below only on request, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_pass_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPassHouseBinding bind(@NonNull View rootView) {
    return new BottomPassHouseBinding((LinearLayout) rootView);
  }
}
