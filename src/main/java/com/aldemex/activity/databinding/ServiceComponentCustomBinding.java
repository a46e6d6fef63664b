/*
 * Binds the views of the service_component_custom layout, a ConstraintLayout root holding a
 * ScrollGridView and two TextViews, into typed final fields. Callers either use one of the two
 * inflate overloads, which both end in bind, or pass an already inflated view straight to bind.
 * bind looks up each required child by id in a fixed order and throws as soon as one is missing,
 * so a constructed instance holds only non-null references.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ScrollGridView;

public final class ServiceComponentCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollGridView gridView;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView titleText;

  public ServiceComponentCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollGridView gridView, @NonNull TextView moreText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.moreText = moreText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceComponentCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceComponentCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is left
    // false and done by addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.service_component_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceComponentCustomBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup last tried, so a break out of this block reports the
    // first child that was not found; with grid_view present and more_tv absent, the message names
    // more_tv.
    missingId: {
      id = R.id.grid_view;
      ScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ServiceComponentCustomBinding((ConstraintLayout) rootView, gridView, moreText,
          titleText);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/title_tv
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
