/*
 * Wraps the module_community_act layout, whose root is a RecyclerViewPager exposed as both
 * rootView and primaryPager, the same object. bind makes no child lookups; it null-checks the root
 * and casts it.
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

public final class ModuleCommunityActBinding implements ViewBinding {
  @NonNull
  public final RecyclerViewPager rootView;

  @NonNull
  public final RecyclerViewPager primaryPager;

  public ModuleCommunityActBinding(@NonNull RecyclerViewPager rootView,
      @NonNull RecyclerViewPager primaryPager) {
    this.rootView = rootView;
    this.primaryPager = primaryPager;
  }

  @Override
  @NonNull
  public RecyclerViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommunityActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommunityActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_community_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommunityActBinding bind(@NonNull View rootView) {
    // An explicit check is needed because casting null would not fail, and the binding would then
    // hold null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the pager itself; a root of another type throws ClassCastException here.
    RecyclerViewPager primaryPager = (RecyclerViewPager) rootView;

    return new ModuleCommunityActBinding((RecyclerViewPager) rootView, primaryPager);
  }
}
