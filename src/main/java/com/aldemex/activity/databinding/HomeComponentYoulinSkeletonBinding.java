/*
 * Binds the home_component_youlin_skeleton layout: a ConstraintLayout root holding a guideline, a
 * plan layout and a youlin layout. inflate creates the tree and passes the root to bind. bind
 * looks the three children up by id, in the order they are passed to the constructor, and it
 * throws on the first one it cannot find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class HomeComponentYoulinSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Found through R.id.plan_layout and typed QMUIRoundLinearLayout, so the layout's element under
   * that id must be of that class.
   */
  @NonNull
  public final QMUIRoundLinearLayout planLayout;

  /**
   * Found through R.id.youlin_layout; it is a QMUIRoundConstraintLayout, unlike the root, which is
   * only cast to ConstraintLayout.
   */
  @NonNull
  public final QMUIRoundConstraintLayout youlinLayout;

  /**
   * Stores the references as given; validation happens only in bind.
   */
  public HomeComponentYoulinSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull QMUIRoundLinearLayout planLayout,
      @NonNull QMUIRoundConstraintLayout youlinLayout) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.planLayout = planLayout;
    this.youlinLayout = youlinLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeComponentYoulinSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComponentYoulinSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation and the add below is explicit; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.home_component_youlin_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeComponentYoulinSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run guideline, plan_layout, youlin_layout; if plan_layout is missing, id is left at
    // R.id.plan_layout and youlin_layout is never searched.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.plan_layout;
      QMUIRoundLinearLayout planLayout = ViewBindings.findChildViewById(rootView, id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.youlin_layout;
      QMUIRoundConstraintLayout youlinLayout = ViewBindings.findChildViewById(rootView, id);
      if (youlinLayout == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a root of the wrong type throws
      // ClassCastException only once all three children are found.
      return new HomeComponentYoulinSkeletonBinding((ConstraintLayout) rootView, guideline,
          planLayout, youlinLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
