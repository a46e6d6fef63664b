/*
 * Wraps layout_module_tab_divider, whose LinearLayout root is the only view it exposes. inflate
 * builds the tree and passes it to bind, which rejects a null root and casts it without searching
 * for children.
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

public final class LayoutModuleTabDividerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutModuleTabDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModuleTabDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModuleTabDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned root as the divider itself;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_module_tab_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModuleTabDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root other than a LinearLayout fails here with ClassCastException.
    return new LayoutModuleTabDividerBinding((LinearLayout) rootView);
  }
}
