/*
 * Binds the tools_recycler_grid_item layout, a RelativeLayout holding two text views and an image,
 * to typed fields. inflate creates the tree and hands it to bind. bind looks up the three children
 * in order and fails fast, naming the first one absent, before any binding object exists.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ToolsRecyclerGridItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView newImage;

  public ToolsRecyclerGridItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView info,
      @NonNull TextView name, @NonNull ImageView newImage) {
    this.root = rootView;
    this.info = info;
    this.name = name;
    this.newImage = newImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolsRecyclerGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsRecyclerGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The addView below attaches it only on request, and it needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.tools_recycler_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsRecyclerGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run info_tv, then name_tv, then new_img. A break carries the current id to the error
    // below, which turns it into a resource name in package:type/entry form, such as one ending in
    // id/new_img.
    missingId: {
      id = R.id.info_tv;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.new_img;
      ImageView newImage = ViewBindings.findChildViewById(rootView, id);
      if (newImage == null) {
        break missingId;
      }

      return new ToolsRecyclerGridItemBinding((RelativeLayout) rootView, info, name, newImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
