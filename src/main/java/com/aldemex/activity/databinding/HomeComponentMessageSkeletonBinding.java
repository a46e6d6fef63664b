/*
 * Wraps the home_component_message_skeleton layout, whose root is one ImageView, so bind needs no
 * child lookup and only casts the root.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class HomeComponentMessageSkeletonBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ImageView skeletonRoot;

  public HomeComponentMessageSkeletonBinding(@NonNull ImageView rootView,
      @NonNull ImageView skeletonRoot) {
    this.rootView = rootView;
    this.skeletonRoot = skeletonRoot;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeComponentMessageSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComponentMessageSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.home_component_message_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeComponentMessageSkeletonBinding bind(@NonNull View rootView) {
    // Gives a named NullPointerException for a null root; a root that is not an ImageView fails
    // with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView skeletonRoot = (ImageView) rootView;

    return new HomeComponentMessageSkeletonBinding((ImageView) rootView, skeletonRoot);
  }
}
