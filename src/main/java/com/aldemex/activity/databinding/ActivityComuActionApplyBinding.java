/*
 * Binds a layout whose NestedScrollView root holds one custom item layout. inflate creates the
 * tree, adds it to parent if asked, then calls bind. bind either returns a holder with applyLayout
 * set or throws, naming the missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ActionApplyItemLayout;

public final class ActivityComuActionApplyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ActionApplyItemLayout applyLayout;

  public ActivityComuActionApplyBinding(@NonNull NestedScrollView rootView,
      @NonNull ActionApplyItemLayout applyLayout) {
    this.rootView = rootView;
    this.applyLayout = applyLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComuActionApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComuActionApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_comu_action_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComuActionApplyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Only one child is required here, so the error, if raised, always names apply_layout.
      id = R.id.apply_layout;
      ActionApplyItemLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLayout == null) {
        break missingId;
      }

      // The root is not looked up by id but cast, so a layout with another root type throws
      // ClassCastException here.
      return new ActivityComuActionApplyBinding((NestedScrollView) rootView, applyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
