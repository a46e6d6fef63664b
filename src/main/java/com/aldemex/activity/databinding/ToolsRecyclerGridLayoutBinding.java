/*
 * Binds the tools_recycler_grid_layout layout, whose root is itself the GridView. No child lookups
 * are needed, and root and gridView refer to the same view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class ToolsRecyclerGridLayoutBinding implements ViewBinding {
  @NonNull
  public final GridView root;

  @NonNull
  public final GridView gridView;

  public ToolsRecyclerGridLayoutBinding(@NonNull GridView rootView, @NonNull GridView gridView) {
    this.root = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return root;
  }

  @NonNull
  public static ToolsRecyclerGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsRecyclerGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tools_recycler_grid_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsRecyclerGridLayoutBinding bind(@NonNull View rootView) {
    // The cast below accepts null, so without this check a null rootView would yield a binding
    // whose fields are both null. A root that is not a GridView throws ClassCastException at the
    // cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GridView gridView = (GridView) rootView;

    return new ToolsRecyclerGridLayoutBinding((GridView) rootView, gridView);
  }
}
