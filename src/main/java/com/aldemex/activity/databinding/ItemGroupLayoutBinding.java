/*
 * Holds typed references into the item_group_layout tree, whose root is a CardView, including
 * custom rounded layout and image views. inflate creates the tree, attaching it by hand if asked,
 * and returns bind's result. bind resolves four children in a fixed order. On the first one that
 * is missing it throws a NullPointerException carrying that child's resource name, so no partly
 * filled binding is ever returned.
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
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class ItemGroupLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final QMUIRoundConstraintLayout actLayout;

  @NonNull
  public final QMUIRadiusImageView2 img;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  public ItemGroupLayoutBinding(@NonNull CardView root,
      @NonNull QMUIRoundConstraintLayout actLayout, @NonNull QMUIRadiusImageView2 img,
      @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.root = root;
    this.actLayout = actLayout;
    this.img = img;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because attachToRoot is false; passing true would
    // return parent instead and bind would search the wrong view. Attaching with addView requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id being looked up, so a break from any check leaves it on the failing child.
    missingId: {
      id = R.id.act_layout;
      QMUIRoundConstraintLayout actLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLayout == null) {
        break missingId;
      }

      id = R.id.img;
      QMUIRadiusImageView2 img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      // The root is cast to CardView; a layout whose root has another type would throw
      // ClassCastException here instead of the missing-view error.
      return new ItemGroupLayoutBinding((CardView) rootView, actLayout, img, timeTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. getResourceName maps the numeric id back to its resource name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
