/*
 * Binds the item_class_room layout, whose root is a QMUIRoundConstraintLayout, to typed fields for
 * its head, hot and main images and its four text views. The usual path runs through the
 * three-argument inflate into bind: inflate builds the view tree, and bind finds each child and
 * builds the final holder. bind checks only that each id is found under the root. A found view of
 * another class than its field fails on assignment with ClassCastException.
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

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class ItemClassRoomBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final ImageView imageHot;

  @NonNull
  public final SaveQMUIRadiusImageView2 imageView;

  @NonNull
  public final TextView textClassType;

  @NonNull
  public final TextView textHot;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textTitle;

  public ItemClassRoomBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull ImageView imageHead, @NonNull ImageView imageHot,
      @NonNull SaveQMUIRadiusImageView2 imageView, @NonNull TextView textClassType,
      @NonNull TextView textHot, @NonNull TextView textSubTitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.imageHot = imageHot;
    this.imageView = imageView;
    this.textClassType = textClassType;
    this.textHot = textHot;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Covers the case with no parent; the returned root is unattached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so its layout params can be generated for the root, while false
    // keeps the inflater from returning the parent instead of the item.
    View root = inflater.inflate(R.layout.item_class_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassRoomBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.image_head;
      // findChildViewById searches below rootView, not rootView itself, so an id placed on the
      // root would never match here.
      ImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.image_hot;
      ImageView imageHot = ViewBindings.findChildViewById(rootView, id);
      if (imageHot == null) {
        break missingId;
      }

      id = R.id.imageView;
      SaveQMUIRadiusImageView2 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_class_type;
      TextView textClassType = ViewBindings.findChildViewById(rootView, id);
      if (textClassType == null) {
        break missingId;
      }

      id = R.id.text_hot;
      TextView textHot = ViewBindings.findChildViewById(rootView, id);
      if (textHot == null) {
        break missingId;
      }

      id = R.id.text_subTitle;
      TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is some other view type.
      return new ItemClassRoomBinding((QMUIRoundConstraintLayout) rootView, imageHead, imageHot,
          imageView, textClassType, textHot, textSubTitle, textTitle);
    }
    // Reports the first missing child in lookup order. For example, a missing image_hot is the one
    // named even if text_title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
