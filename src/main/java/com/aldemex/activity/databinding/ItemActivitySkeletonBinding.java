/*
 * Binds item_activity_skeleton, whose root is a rounded constraint layout with no child views
 * referenced. bind does no lookups; it only guards against null and casts the root, which fills
 * both rootView and layout.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class ItemActivitySkeletonBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final QMUIRoundConstraintLayout layout;

  public ItemActivitySkeletonBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull QMUIRoundConstraintLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivitySkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivitySkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens in the check below so it occurs once
    // at most.
    View root = inflater.inflate(R.layout.item_activity_skeleton, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitySkeletonBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java. Without this check a binding holding null fields would
    // be returned instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same root serves as layout. A root of another type throws a ClassCastException.
    QMUIRoundConstraintLayout layout = (QMUIRoundConstraintLayout) rootView;

    return new ItemActivitySkeletonBinding((QMUIRoundConstraintLayout) rootView, layout);
  }
}
