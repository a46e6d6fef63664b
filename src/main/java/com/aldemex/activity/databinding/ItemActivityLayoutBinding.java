/*
 * Binds item_activity_layout, a MaterialCardView root holding a rounded constraint layout, round
 * buttons, text views and image views. cardView and rootView are the same object. inflate creates
 * the tree and optionally attaches it before calling bind. bind resolves the children in a fixed
 * alphabetical-by-id order, stopping at the first absent one. The binding then only exposes these
 * stored references.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class ItemActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final QMUIRoundConstraintLayout actLayout;

  @NonNull
  public final QMUIRoundButton addressTv;

  /**
   * Same object as rootView. bind takes it from the root by a cast, not from a lookup.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final ImageView endImg;

  @NonNull
  public final QMUIRadiusImageView2 img;

  @NonNull
  public final QMUIRoundButton ingTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  public ItemActivityLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull QMUIRoundConstraintLayout actLayout, @NonNull QMUIRoundButton addressTv,
      @NonNull MaterialCardView cardView, @NonNull TextView countTv, @NonNull TextView detailTv,
      @NonNull ImageView endImg, @NonNull QMUIRadiusImageView2 img, @NonNull QMUIRoundButton ingTv,
      @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actLayout = actLayout;
    this.addressTv = addressTv;
    this.cardView = cardView;
    this.countTv = countTv;
    this.detailTv = detailTv;
    this.endImg = endImg;
    this.img = img;
    this.ingTv = ingTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines the layout params. The view is attached separately below, so it
    // is never added twice.
    View root = inflater.inflate(R.layout.item_activity_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true causes a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.act_layout;
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself. That is why the card, which is the root, is taken by a cast below instead.
      QMUIRoundConstraintLayout actLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLayout == null) {
        break missingId;
      }

      id = R.id.address_tv;
      QMUIRoundButton addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      // A cast cannot report a missing id; if the root is not a MaterialCardView it throws a
      // ClassCastException. id still holds address_tv here, but it is replaced before the next
      // break.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.detail_tv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.end_img;
      // Example: with end_img missing, id is R.id.end_img at the break. img, ing_tv, time_tv and
      // title_tv are never searched, and the message names end_img even though four earlier views
      // were found.
      ImageView endImg = ViewBindings.findChildViewById(rootView, id);
      if (endImg == null) {
        break missingId;
      }

      id = R.id.img;
      QMUIRadiusImageView2 img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ing_tv;
      QMUIRoundButton ingTv = ViewBindings.findChildViewById(rootView, id);
      if (ingTv == null) {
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

      // rootView appears twice in the argument list, as rootView and, through cardView, as the
      // card field.
      return new ItemActivityLayoutBinding((MaterialCardView) rootView, actLayout, addressTv,
          cardView, countTv, detailTv, endImg, img, ingTv, timeTv, titleTv);
    }
    // The message carries the full resource name of the failed id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
