/*
 * Binds the skeleton layout for a horizontal item, whose only bound view is its own root. bind
 * makes no child lookups: it checks for null and casts the root, so both fields hold the same
 * QMUIRoundConstraintLayout object.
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

public final class HomeComponetActivityHorizontalItemSkeletonBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  /**
   * The same instance as rootView, not a child view.
   */
  @NonNull
  public final QMUIRoundConstraintLayout layout;

  public HomeComponetActivityHorizontalItemSkeletonBinding(
      @NonNull QMUIRoundConstraintLayout rootView, @NonNull QMUIRoundConstraintLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeComponetActivityHorizontalItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComponetActivityHorizontalItemSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attaching happens on the next line when
    // asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.home_componet_activity_horizontal_item_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeComponetActivityHorizontalItemSkeletonBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so without this check a null root would reach the
    // constructor and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view type.
    QMUIRoundConstraintLayout layout = (QMUIRoundConstraintLayout) rootView;

    return new HomeComponetActivityHorizontalItemSkeletonBinding((QMUIRoundConstraintLayout) rootView,
        layout);
  }
}
