/*
 * Wraps layout_die_home_skeleton, whose root is a CircularRevealGridLayout, and exposes no child
 * views. inflate creates the tree and passes it to bind, which only checks and casts the root.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.circularreveal.CircularRevealGridLayout;
import com.aldemex.activity.R;

public final class LayoutDieHomeSkeletonBinding implements ViewBinding {
  @NonNull
  public final CircularRevealGridLayout rootView;

  public LayoutDieHomeSkeletonBinding(@NonNull CircularRevealGridLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CircularRevealGridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDieHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDieHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_die_home_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDieHomeSkeletonBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root would otherwise pass the cast and be stored, so it is
    // rejected here with the message rootView. A root of another type throws ClassCastException at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDieHomeSkeletonBinding((CircularRevealGridLayout) rootView);
  }
}
