/*
 * Holds typed references to the close image, RecyclerView and title text of an inflated
 * history_layout tree. Callers either inflate through one of the overloads, which both end in
 * bind, or call bind on an existing root. bind checks that every required child exists before
 * building the object, so each field is non-null once construction succeeds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

/**
 * A view binding object for instances of the <code>history_layout</code> layout file.
 */
public final class HistoryLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleLayoutTv;

  public HistoryLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImg,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleLayoutTv) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.recyclerView = recyclerView;
    this.titleLayoutTv = titleLayoutTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the view is sized against parent's
    // layout params and then added by hand. That manual add requires a non-null parent when attach
    // is true.
    View root = inflater.inflate(R.layout.history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close_img, recycler_view, title_layout_tv. On the first null the block is left
    // with id naming that view; for example, a missing recycler_view yields a message built from
    // its resource name.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout_tv;
      TextView titleLayoutTv = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutTv == null) {
        break missingId;
      }

      return new HistoryLayoutBinding((ConstraintLayout) rootView, closeImg, recyclerView,
          titleLayoutTv);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
