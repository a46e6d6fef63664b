/*
 * Binds the block_empty_view_small layout, an image and a message text under a LinearLayout root.
 * inflate builds the tree and bind looks up imgEmptySmall, then tvMessage. It returns the binding
 * when both exist and otherwise throws a NullPointerException naming the first absent view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class BlockEmptyViewSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmptySmall;

  @NonNull
  public final TextView tvMessage;

  public BlockEmptyViewSmallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEmptySmall, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.imgEmptySmall = imgEmptySmall;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockEmptyViewSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockEmptyViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout root rather than the parent. The addView
    // step below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.block_empty_view_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockEmptyViewSmallBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // The image is checked first, so if both views are missing, the error reports imgEmptySmall.
      id = R.id.imgEmptySmall;
      ImageView imgEmptySmall = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptySmall == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here.
      return new BlockEmptyViewSmallBinding((LinearLayout) rootView, imgEmptySmall, tvMessage);
    }
    // Only a break reaches this line, so id is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
