/*
 * Binds the home_componet_activity_item layout: a rounded constraint layout with eleven named
 * children, plus the root itself exposed as layout. bind casts the root first and then looks up
 * each child in a fixed order. It builds the binding through the constructor only when every child
 * is found. The first miss ends with a NullPointerException naming that id. Both inflate overloads
 * finish in bind, and getRoot returns the same object as layout.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.LinearImageLayout;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class HomeComponetActivityItemBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  /**
   * The same instance as rootView, taken from the cast at the start of bind.
   */
  @NonNull
  public final QMUIRoundConstraintLayout layout;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final QMUIRoundButton attendBtn;

  @NonNull
  public final TextView dayTv;

  /**
   * Filled from the view with id imageLy, so the field name and the layout id differ.
   */
  @NonNull
  public final LinearImageLayout imageLayout;

  @NonNull
  public final QMUIRadiusImageView2 img;

  @NonNull
  public final TextView ingTv;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed as a plain View, so any view class carrying id v1 satisfies the lookup.
   */
  @NonNull
  public final View v1;

  public HomeComponetActivityItemBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull QMUIRoundConstraintLayout layout, @NonNull TextView addressTv,
      @NonNull QMUIRoundButton attendBtn, @NonNull TextView dayTv,
      @NonNull LinearImageLayout imageLayout, @NonNull QMUIRadiusImageView2 img,
      @NonNull TextView ingTv, @NonNull TextView monthTv, @NonNull TextView number,
      @NonNull TextView timeTv, @NonNull TextView titleTv, @NonNull View v1) {
    this.rootView = rootView;
    this.layout = layout;
    this.addressTv = addressTv;
    this.attendBtn = attendBtn;
    this.dayTv = dayTv;
    this.imageLayout = imageLayout;
    this.img = img;
    this.ingTv = ingTv;
    this.monthTv = monthTv;
    this.number = number;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeComponetActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent, so it is not attached and its root XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComponetActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; parent only shapes the layout params. Attaching is done by
    // hand, and it fails at addView if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.home_componet_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeComponetActivityItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when every child exists, and no missing id is ever reported.
    QMUIRoundConstraintLayout layout = (QMUIRoundConstraintLayout) rootView;
    int id;
    // Each lookup first stores its id, so after a break id names the first missing view. For
    // example, if day_tv is absent, address_tv and attend_btn were found and imageLy onward are
    // never searched.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.attend_btn;
      QMUIRoundButton attendBtn = ViewBindings.findChildViewById(rootView, id);
      if (attendBtn == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.imageLy;
      LinearImageLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.img;
      QMUIRadiusImageView2 img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ing_tv;
      TextView ingTv = ViewBindings.findChildViewById(rootView, id);
      if (ingTv == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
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

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // rootView is cast a second time here and yields the same object already held in layout, so
      // both fields alias.
      return new HomeComponetActivityItemBinding((QMUIRoundConstraintLayout) rootView, layout,
          addressTv, attendBtn, dayTv, imageLayout, img, ingTv, monthTv, number, timeTv, titleTv,
          v1);
    }
    // Resolves the int id to a package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
