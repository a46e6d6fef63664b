/*
 * Wraps the item_section_divider layout, whose root is the only view it keeps, so binding searches
 * for no children. The inflate overloads build the view and pass it to bind, which only rejects a
 * null root.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class ItemSectionDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemSectionDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; a non-null parent only supplies layout params,
    // and attachToParent true requires one for the addView call.
    View root = inflater.inflate(R.layout.item_section_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionDividerBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this explicit check is what stops a null root from producing a
    // holder with a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSectionDividerBinding(rootView);
  }
}
