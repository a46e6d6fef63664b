/*
 * Wraps a layout whose single top view is a RecyclerViewPager, exposing it both as the root and as
 * recyclerView. inflate builds the layout and passes it to bind, which checks for null and casts.
 * No child lookup is needed because the pager is the root itself.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.aldemex.activity.R;

public final class ModuleCommunityServiceBinding implements ViewBinding {
  @NonNull
  public final RecyclerViewPager rootView;

  @NonNull
  public final RecyclerViewPager recyclerView;

  public ModuleCommunityServiceBinding(@NonNull RecyclerViewPager rootView,
      @NonNull RecyclerViewPager recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommunityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommunityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching, when asked for, is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.module_community_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommunityServiceBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with an
    // explicit message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the same object; the cast throws ClassCastException if the layout's top
    // view is some other type.
    RecyclerViewPager recyclerView = (RecyclerViewPager) rootView;

    return new ModuleCommunityServiceBinding((RecyclerViewPager) rootView, recyclerView);
  }
}
