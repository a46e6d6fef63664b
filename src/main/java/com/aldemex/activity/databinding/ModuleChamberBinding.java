/*
 * Wraps the module_chamber layout, whose root is itself a RecyclerViewPager, so rootView and
 * primaryPager are the same object. bind makes no child lookups; it only null-checks the root and
 * casts it.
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

public final class ModuleChamberBinding implements ViewBinding {
  @NonNull
  public final RecyclerViewPager rootView;

  @NonNull
  public final RecyclerViewPager primaryPager;

  public ModuleChamberBinding(@NonNull RecyclerViewPager rootView,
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
  public static ModuleChamberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleChamberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_chamber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleChamberBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // with null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The pager is the root view itself, hence a cast rather than a lookup; a root of any other
    // type throws ClassCastException.
    RecyclerViewPager primaryPager = (RecyclerViewPager) rootView;

    return new ModuleChamberBinding((RecyclerViewPager) rootView, primaryPager);
  }
}
