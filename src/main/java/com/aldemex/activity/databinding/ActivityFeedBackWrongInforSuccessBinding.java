/*
 * Gives typed access to the activity_feed_back_wrong_infor_success layout, whose top-level view is
 * a RelativeLayout with no named children to look up. Both inflate overloads end in bind, which
 * only casts the root, so rootView and rootViewAlias always hold the same object.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class ActivityFeedBackWrongInforSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootViewAlias;

  public ActivityFeedBackWrongInforSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootViewAlias) {
    this.rootView = rootView;
    this.rootViewAlias = rootViewAlias;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackWrongInforSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackWrongInforSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With true it would return the parent, and bind would
    // then cast the wrong view.
    View root = inflater.inflate(R.layout.activity_feed_back_wrong_infor_success, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackWrongInforSuccessBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // A root of any other type fails here with ClassCastException.
    return new ActivityFeedBackWrongInforSuccessBinding((RelativeLayout) rootView, (RelativeLayout) rootView);
  }
}
