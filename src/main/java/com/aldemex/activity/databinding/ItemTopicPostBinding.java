/*
 * Holds typed references to the item_topic_post layout: a ConstraintLayout root with three images
 * and four texts. inflate always routes through bind. bind looks up each child by id in a fixed
 * order and constructs the holder only once all seven are present. A missing view ends the lookup
 * with a NullPointerException that names its resource id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class ItemTopicPostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final SaveQMUIRadiusImageView2 icon;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView nameText;

  public ItemTopicPostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView commentIcon,
      @NonNull SaveQMUIRadiusImageView2 icon, @NonNull ImageView likeIcon,
      @NonNull TextView commentText, @NonNull TextView contentText, @NonNull TextView likeText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.commentIcon = commentIcon;
    this.icon = icon;
    this.likeIcon = likeIcon;
    this.commentText = commentText;
    this.contentText = contentText;
    this.likeText = likeText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false gives the root parent-based layout params; the
    // manual addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_topic_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicPostBinding bind(@NonNull View rootView) {
    // id tracks the last id looked up, which is the one named in the error after a break.
    int id;
    missingId: {
      // Lookups run in this order; if several views are missing, only the first in this order is
      // reported.
      id = R.id.image_comment;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.image_icon;
      // The generic lookup result is cast on assignment, so a view with this id of a different
      // type throws ClassCastException here instead of returning null.
      SaveQMUIRadiusImageView2 icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image_like;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.text_comment;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.text_like;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a ConstraintLayout.
      return new ItemTopicPostBinding((ConstraintLayout) rootView, commentIcon, icon, likeIcon,
          commentText, contentText, likeText, nameText);
    }
    // Reached only by a break, after which id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
