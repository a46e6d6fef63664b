/*
 * Binds the views of block_message_list_activity_header to typed final fields: two text lines, a
 * close image, a left-side container and an open button. inflate builds the layout, optionally
 * attaches it to a parent and then delegates to bind. bind resolves each child by id and builds
 * the instance only when all five are found.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class BlockMessageListActivityHeaderBinding implements ViewBinding {
  /**
   * Not looked up by id: bind casts the view it receives, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout leftPartLayout;

  @NonNull
  public final Button openButton;

  @NonNull
  public final TextView topText;

  public BlockMessageListActivityHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomText, @NonNull ImageView closeImage,
      @NonNull LinearLayout leftPartLayout, @NonNull Button openButton,
      @NonNull TextView topText) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.closeImage = closeImage;
    this.leftPartLayout = leftPartLayout;
    this.openButton = openButton;
    this.topText = topText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockMessageListActivityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockMessageListActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root itself; the addView below
    // attaches it only when asked, and at that point parent must not be null.
    View root = inflater.inflate(R.layout.block_message_list_activity_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockMessageListActivityHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Lookups run in field order: bottom_tv, close_img, left_part, open_btn, top_tv. If both
    // close_img and top_tv were absent, the exception would name close_img, because the sequence
    // stops at the first failure.
    missingId: {
      id = R.id.bottom_tv;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.left_part;
      LinearLayout leftPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftPartLayout == null) {
        break missingId;
      }

      id = R.id.open_btn;
      Button openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.top_tv;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      return new BlockMessageListActivityHeaderBinding((LinearLayout) rootView, bottomText,
          closeImage, leftPartLayout, openButton, topText);
    }
    // id still holds the value from the failed lookup, because each check breaks out right after
    // that id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
