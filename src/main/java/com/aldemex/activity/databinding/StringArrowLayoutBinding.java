/*
 * Binds R.layout.string_arrow_layout: a ConstraintLayout root with an ImageView arrowImg and a
 * TextView nameTv. A caller inflates it, optionally adding it to a parent, or binds an existing
 * tree. Either way, bind finds both children by id before building the binding, or throws
 * NullPointerException naming the first missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class StringArrowLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final TextView nameTv;

  /**
   * Stores the views unchecked; bind calls it only once both children are found.
   */
  public StringArrowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImg, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached.
   */
  @NonNull
  public static StringArrowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent only shapes layout params unless attachToParent is true, when addView is called on it
   * and it must be non-null.
   */
  @NonNull
  public static StringArrowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.string_arrow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StringArrowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // arrow_img is checked before name_tv, so a layout lacking both reports arrow_img.
    missingId: {
      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new StringArrowLayoutBinding((ConstraintLayout) rootView, arrowImg, nameTv);
    }
    // The id is resolved to its full resource name, of the form package:id/name_tv when only the
    // second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
