/*
 * Binds the home_tips_layout layout: a ConstraintLayout root holding two image views, a
 * RecyclerView, a rounded linear container and two text views. inflate builds the tree and hands
 * it to bind. bind looks up the six children in a set order and passes them to the constructor
 * only when all exist. The first absent id aborts bind with a NullPointerException that names it.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

public final class HomeTipsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ImageView doorImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUIRoundLinearLayout tipsLayout;

  @NonNull
  public final TextView tipsMsgTv;

  /**
   * Filled from the id tv_title, so the field name and the layout id differ in word order.
   */
  @NonNull
  public final TextView titleTv;

  public HomeTipsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImg,
      @NonNull ImageView doorImg, @NonNull RecyclerView recyclerView,
      @NonNull QMUIRoundLinearLayout tipsLayout, @NonNull TextView tipsMsgTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.doorImg = doorImg;
    this.recyclerView = recyclerView;
    this.tipsLayout = tipsLayout;
    this.tipsMsgTv = tipsMsgTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is unattached and keeps none of its XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. The attach below is manual and requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTipsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the first child not found. For
    // example, a missing recycler_view means close_img and door_img were found and the last three
    // are never searched.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.door_img;
      ImageView doorImg = ViewBindings.findChildViewById(rootView, id);
      if (doorImg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The found view is assigned as a RecyclerView, so a view of another class under
      // recycler_view fails with ClassCastException here rather than reaching the constructor.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      QMUIRoundLinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tips_msg_tv;
      TextView tipsMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsMsgTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; another type throws ClassCastException after
      // all six lookups have passed.
      return new HomeTipsLayoutBinding((ConstraintLayout) rootView, closeImg, doorImg, recyclerView,
          tipsLayout, tipsMsgTv, titleTv);
    }
    // Turns the int id into a package:id/name string for the message, e.g. one ending in
    // id/tv_title when that view is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
