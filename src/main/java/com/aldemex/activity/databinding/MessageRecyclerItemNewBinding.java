/*
 * Binds the message_recycler_item_new layout, a ConstraintLayout root whose five required children
 * are three TextViews, a QMUIRadiusImageView2 and an inner ConstraintLayout. Callers inflate it,
 * or pass an existing view to bind. bind checks the children in the order house_name_tv, img,
 * item_layout, time_tv, title_tv and stops at the first absent one, so a binding exists only when
 * all five were found.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class MessageRecyclerItemNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView houseNameTv;

  @NonNull
  public final QMUIRadiusImageView2 img;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  public MessageRecyclerItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView houseNameTv, @NonNull QMUIRadiusImageView2 img,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.houseNameTv = houseNameTv;
    this.img = img;
    this.itemLayout = itemLayout;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageRecyclerItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageRecyclerItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The addView below is the only attach step, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.message_recycler_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageRecyclerItemNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.house_name_tv;
      TextView houseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (houseNameTv == null) {
        break missingId;
      }

      id = R.id.img;
      QMUIRadiusImageView2 img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A view of another type passed to
      // bind raises ClassCastException here, after every child lookup has already succeeded.
      return new MessageRecyclerItemNewBinding((ConstraintLayout) rootView, houseNameTv, img,
          itemLayout, timeTv, titleTv);
    }
    // getResourceName turns the integer ID into a package:type/name string for the message. For
    // example, the message ends in id/time_tv when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
