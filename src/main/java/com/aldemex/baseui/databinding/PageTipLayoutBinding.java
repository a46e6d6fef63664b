/*
 * Holds the inflated page_tip_layout root. It keeps no child view fields, so callers look up the
 * tip views themselves.
 */
package com.aldemex.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

/**
 * Binding for page_tip_layout: the tip bar (tip_tv, tip_close_iv) that PageTipUtil fills.
 */
public final class PageTipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PageTipLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root still gets layout params from parent, then adds it on
    // request; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.page_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTipLayoutBinding bind(@NonNull View rootView) {
    // No child lookups happen here; the cast throws ClassCastException if the root is not a
    // LinearLayout.
    return new PageTipLayoutBinding((LinearLayout) rootView);
  }
}
