/*
 * Binds base_module_item_layout to a holder with a RelativeLayout root, a RelativeLayout content
 * area and a LinearLayout found by id. inflate delegates to bind. bind looks up the two children
 * by id and reports the first missing one by resource name.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class BaseModuleItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout moduleContentLayout;

  /**
   * Holds the same object as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout rootLayout;

  public BaseModuleItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout moduleContentLayout, @NonNull RelativeLayout container,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.moduleContentLayout = moduleContentLayout;
    this.container = container;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseModuleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseModuleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it. Attaching is done separately,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.base_module_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseModuleItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.module_content_layout;
      RelativeLayout moduleContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleContentLayout == null) {
        break missingId;
      }

      // The container is the root view itself, so no id lookup or null check applies. A root of
      // another type throws ClassCastException here, before root_layout is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new BaseModuleItemLayoutBinding((RelativeLayout) rootView, moduleContentLayout,
          container, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
