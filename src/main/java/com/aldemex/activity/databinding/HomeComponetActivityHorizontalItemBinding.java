/*
 * Holds direct references to the views of the home_componet_activity_horizontal_item layout, whose
 * root is a CardView. Both inflate overloads build the tree and end in bind. bind looks up seven
 * children in a fixed order and calls the constructor only when all are found; the constructor
 * stores them in public final fields. Callers then fill those fields and place the card through
 * getRoot. The first absent id ends bind with a NullPointerException naming it, and the views
 * after it are not looked up.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class HomeComponetActivityHorizontalItemBinding implements ViewBinding {
  /**
   * The same object the inflater produced; getRoot returns it typed as a CardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final QMUIRoundConstraintLayout actLayout;

  @NonNull
  public final QMUIRoundButton addressTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final QMUIRadiusImageView2 img;

  @NonNull
  public final QMUIRoundButton ingTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  public HomeComponetActivityHorizontalItemBinding(@NonNull CardView rootView,
      @NonNull QMUIRoundConstraintLayout actLayout, @NonNull QMUIRoundButton addressTv,
      @NonNull TextView countTv, @NonNull QMUIRadiusImageView2 img, @NonNull QMUIRoundButton ingTv,
      @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actLayout = actLayout;
    this.addressTv = addressTv;
    this.countTv = countTv;
    this.img = img;
    this.ingTv = ingTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeComponetActivityHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // In this form the card is built with no parent: it is not attached, and its XML layout params
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComponetActivityHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the layout params. A caller that passes
    // true for attachToParent must also pass a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.home_componet_activity_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeComponetActivityHorizontalItemBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip past the return straight to the error report, with id
    // set to the view that was missing.
    missingId: {
      id = R.id.act_layout;
      QMUIRoundConstraintLayout actLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLayout == null) {
        break missingId;
      }

      id = R.id.address_tv;
      QMUIRoundButton addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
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

      // The cast expects the layout's root to be a CardView; any other root type throws
      // ClassCastException here, and only after all seven lookups have succeeded.
      return new HomeComponetActivityHorizontalItemBinding((CardView) rootView, actLayout, addressTv,
          countTv, img, ingTv, timeTv, titleTv);
    }
    // getResourceName turns the int id into a readable name. For example, if time_tv is the first
    // view missing, the message ends in package:id/time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
