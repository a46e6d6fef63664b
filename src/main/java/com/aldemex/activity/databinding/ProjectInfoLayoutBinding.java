/*
 * Holds typed references to the FrameLayout root of project_info_layout and six required views
 * found under it. Either inflate overload ends in bind, which looks up each child id once and
 * passes the found views to the constructor. Callers then read the fields directly instead of
 * searching the tree again. A binding is only returned when all six children were found; otherwise
 * bind throws before anything is constructed.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.RatingBar;

public final class ProjectInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View coverLayout;

  @NonNull
  public final TextView houseInfoTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Declared as the app's own RatingBar class, so the view with id rating_bar must be that class
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RatingBar ratingBar;

  /**
   * Stores the views as given without checking them; going through bind is what ensures each one
   * was actually found under the root.
   */
  public ProjectInfoLayoutBinding(@NonNull FrameLayout rootView, @NonNull View coverLayout,
      @NonNull TextView houseInfoTv, @NonNull TextView infoTv, @NonNull TextView labelTv,
      @NonNull TextView nameTv, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.coverLayout = coverLayout;
    this.houseInfoTv = houseInfoTv;
    this.infoTv = infoTv;
    this.labelTv = labelTv;
    this.nameTv = nameTv;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root keeps no layout params from a
    // container and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the parent only supplies layout params; attaching is done by
    // hand below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.project_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectInfoLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Children are looked up in a fixed order, cover_layout first and rating_bar last; if several
    // are absent, only the first one in this order is named.
    missingId: {
      id = R.id.cover_layout;
      View coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.house_info_tv;
      TextView houseInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (houseInfoTv == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other type throws
      // ClassCastException here, after every child was already found.
      return new ProjectInfoLayoutBinding((FrameLayout) rootView, coverLayout, houseInfoTv, infoTv,
          labelTv, nameTv, ratingBar);
    }
    // Turns the numeric id into its full resource name, for example "<package>:id/name_tv" when
    // name_tv was the first missing child, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
