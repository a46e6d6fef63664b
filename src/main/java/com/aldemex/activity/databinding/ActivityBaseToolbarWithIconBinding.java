/*
 * Binds the activity_base_toolbar_with_icon layout, whose only exposed view is its LinearLayout
 * root. bind does no id lookups: it checks the root for null, casts it, and stores it twice, once
 * as rootView and once as rootContainer. The inflate methods build that root and pass it to bind.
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

public final class ActivityBaseToolbarWithIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  public ActivityBaseToolbarWithIconBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseToolbarWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseToolbarWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_toolbar_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseToolbarWithIconBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract at run time; without this check a null root would pass both
    // casts and produce a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws a ClassCastException here.
    LinearLayout rootContainer = (LinearLayout) rootView;

    return new ActivityBaseToolbarWithIconBinding((LinearLayout) rootView, rootContainer);
  }
}
