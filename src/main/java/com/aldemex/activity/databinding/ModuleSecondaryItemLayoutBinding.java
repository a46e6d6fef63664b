/*
 * Wraps a layout whose root is itself the ScrollGridView, so rootView and gridView are one object.
 * inflate builds the tree and bind casts its root, with no child lookups and therefore no
 * missing-id error.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ScrollGridView;

public final class ModuleSecondaryItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ScrollGridView rootView;

  @NonNull
  public final ScrollGridView gridView;

  public ModuleSecondaryItemLayoutBinding(@NonNull ScrollGridView rootView,
      @NonNull ScrollGridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public ScrollGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSecondaryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSecondaryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_secondary_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSecondaryItemLayoutBinding bind(@NonNull View rootView) {
    // The check turns a null root into a NullPointerException with the message "rootView" before
    // the cast; casting null would otherwise pass it through and store null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    ScrollGridView gridView = (ScrollGridView) rootView;

    return new ModuleSecondaryItemLayoutBinding((ScrollGridView) rootView, gridView);
  }
}
