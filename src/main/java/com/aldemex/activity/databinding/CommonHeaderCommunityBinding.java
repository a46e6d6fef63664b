/*
 * Holds common_header_community, whose binding tracks only its LinearLayout root and no child
 * views. inflate inflates the layout detached, attaches it on request and calls bind, which just
 * checks and casts the root.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class CommonHeaderCommunityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CommonHeaderCommunityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHeaderCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHeaderCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_header_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHeaderCommunityBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so a null root is reported directly with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new CommonHeaderCommunityBinding((LinearLayout) rootView);
  }
}
