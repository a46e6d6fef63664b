/*
 * Binds the nav_host_fragment layout, a FrameLayout root holding two FrameLayout children found by
 * id, mark_container and mask_parent. inflate produces the root and passes it to bind, which
 * resolves both children and exposes the root a second time as rootContainer.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class NavHostFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout markContainer;

  @NonNull
  public final FrameLayout maskParent;

  @NonNull
  public final FrameLayout rootContainer;

  public NavHostFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout markContainer, @NonNull FrameLayout maskParent,
      @NonNull FrameLayout rootContainer) {
    this.rootView = rootView;
    this.markContainer = markContainer;
    this.maskParent = maskParent;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_host_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHostFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If mark_container is missing, the break happens with id still set to it, so mask_parent is
      // never searched and the message names mark_container.
      id = R.id.mark_container;
      FrameLayout markContainer = ViewBindings.findChildViewById(rootView, id);
      if (markContainer == null) {
        break missingId;
      }

      id = R.id.mask_parent;
      FrameLayout maskParent = ViewBindings.findChildViewById(rootView, id);
      if (maskParent == null) {
        break missingId;
      }

      // rootContainer needs no lookup: it is the root view cast to FrameLayout, so rootView and
      // rootContainer hold the same object.
      FrameLayout rootContainer = (FrameLayout) rootView;

      return new NavHostFragmentBinding((FrameLayout) rootView, markContainer, maskParent,
          rootContainer);
    }
    // getResourceName gives the package-qualified name of the id, so the message shows a readable
    // name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
