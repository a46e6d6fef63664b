/*
 * Holds typed references to the views of the item_shop_child_layout layout: a ConstraintLayout
 * root with count, index, info, rate and title texts, an image, an icon and a header LinearLayout.
 * Callers either inflate the layout through inflate, which always ends in bind, or pass an already
 * inflated root straight to bind. bind looks up each child by id in a fixed order. It builds the
 * holder only when all eight are found; otherwise it throws, naming the first id that was missing.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.aldemex.activity.R;

public final class ItemShopChildLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView goIcon;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final QMUIRadiusImageView image;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView titleText;

  public ItemShopChildLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countText,
      @NonNull ImageView goIcon, @NonNull LinearLayout headLayout,
      @NonNull QMUIRadiusImageView image, @NonNull TextView indexText, @NonNull TextView infoText,
      @NonNull TextView rateText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.countText = countText;
    this.goIcon = goIcon;
    this.headLayout = headLayout;
    this.image = image;
    this.indexText = indexText;
    this.infoText = infoText;
    this.rateText = rateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always done by hand below, so attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.item_shop_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopChildLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so when a lookup returns null and breaks
    // out of the block, the message below names exactly that view.
    int id;
    missingId: {
      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The goIcon field is filled from the view whose id is goText.
      id = R.id.goText;
      ImageView goIcon = ViewBindings.findChildViewById(rootView, id);
      if (goIcon == null) {
        break missingId;
      }

      id = R.id.head_layout;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.image;
      QMUIRadiusImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The indexText field is filled from the view whose id is indexTv.
      id = R.id.indexTv;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.rateText;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemShopChildLayoutBinding((ConstraintLayout) rootView, countText, goIcon,
          headLayout, image, indexText, infoText, rateText, titleText);
    }
    // Reached only through a break, so id is always assigned here; getResourceName turns the
    // numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
