/*
 * Wraps a layout whose root view is itself a ListLoadingLayout and has no children to look up.
 * inflate inflates the layout and passes the root to bind, which only null-checks and casts it. It
 * then stores that one object as both rootView and loadingLayout.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.card.ListLoadingLayout;

public final class VaryListLoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final ListLoadingLayout rootView;

  @NonNull
  public final ListLoadingLayout loadingLayout;

  public VaryListLoadingLayoutBinding(@NonNull ListLoadingLayout rootView,
      @NonNull ListLoadingLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public ListLoadingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaryListLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaryListLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root, not the parent, is returned and bound;
    // addView attaches it afterwards.
    View root = inflater.inflate(R.layout.vary_list_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaryListLoadingLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ListLoadingLayout loadingLayout = (ListLoadingLayout) rootView;
    return new VaryListLoadingLayoutBinding(loadingLayout, loadingLayout);
  }
}
