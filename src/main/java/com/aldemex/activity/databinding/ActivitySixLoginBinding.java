/*
 * Binds the login screen layout, a ConstraintLayout root holding a FragmentContainerView, so
 * callers get both the root and the fragment host as typed fields. bind checks that the container
 * exists and throws a NullPointerException naming it if it is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivitySixLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The container found under register_nav_host_fragment. This binding only looks it up and
   * attaches no fragment to it.
   */
  @NonNull
  public final FragmentContainerView registerNavHostFragment;

  public ActivitySixLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView registerNavHostFragment) {
    this.rootView = rootView;
    this.registerNavHostFragment = registerNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySixLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySixLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root instead of parent. When attachToParent is set, the
    // root is then added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_six_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySixLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.register_nav_host_fragment;
      FragmentContainerView registerNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (registerNavHostFragment == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivitySixLoginBinding((ConstraintLayout) rootView, registerNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
