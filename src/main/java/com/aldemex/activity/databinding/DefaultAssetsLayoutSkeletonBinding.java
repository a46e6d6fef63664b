/*
 * Gives typed access to the skeleton variant of the default assets layout, where the bound view is
 * the root ImageView itself. The inflate overloads build the tree and defer to bind, which keeps
 * that single view as both rootView and container.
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

public final class DefaultAssetsLayoutSkeletonBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView container;

  public DefaultAssetsLayoutSkeletonBinding(@NonNull ImageView rootView,
      @NonNull ImageView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultAssetsLayoutSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultAssetsLayoutSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_assets_layout_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultAssetsLayoutSkeletonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast as is, so a layout whose root is not an ImageView throws ClassCastException
    // here rather than a missing-view error.
    ImageView container = (ImageView) rootView;

    return new DefaultAssetsLayoutSkeletonBinding((ImageView) rootView, container);
  }
}
