/*
 * Wraps the activity_fx_pay layout, whose root is a QMUIRoundLinearLayout from the QMUI library
 * and which has no named children. inflate builds the tree and passes it to bind. bind only casts
 * the root and stores that one object as both rootView and rootLayout.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

public final class ActivityFxPayBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  /**
   * The same instance as rootView, not a child view.
   */
  @NonNull
  public final QMUIRoundLinearLayout rootLayout;

  public ActivityFxPayBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRoundLinearLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFxPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFxPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.activity_fx_pay, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFxPayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // A root of any other class fails this cast with ClassCastException.
    return new ActivityFxPayBinding((QMUIRoundLinearLayout) rootView, (QMUIRoundLinearLayout) rootView);
  }
}
