/*
 * Wraps the home_component_banner_skeleton layout, whose root is itself an ImageView, so the
 * binding holds only that root and performs no child lookups.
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

public final class HomeComponentBannerSkeletonBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public HomeComponentBannerSkeletonBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeComponentBannerSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComponentBannerSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the ImageView itself; with true the inflater would return parent
    // instead.
    View root = inflater.inflate(R.layout.home_component_banner_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeComponentBannerSkeletonBinding bind(@NonNull View rootView) {
    // Checked explicitly because the cast below would let a null root through without an error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an ImageView.
    return new HomeComponentBannerSkeletonBinding((ImageView) rootView);
  }
}
