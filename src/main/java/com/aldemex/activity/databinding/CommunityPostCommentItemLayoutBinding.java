/*
 * Binds an inflated community_post_comment_item_layout to typed fields for its content container,
 * content text, avatar, name and time views. Either inflate overload reads the layout and passes
 * its top view to bind. bind looks up each child by id in a fixed order and builds the binding
 * only if all five are found; otherwise it throws, naming the first absent id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;

public final class CommunityPostCommentItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ZZEAvatarView headAvatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  public CommunityPostCommentItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView contentText, @NonNull ZZEAvatarView headAvatar, @NonNull TextView nameText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.headAvatar = headAvatar;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityPostCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityPostCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item view itself while still taking layout params
    // from parent. The view is added to parent only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.community_post_comment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityPostCommentItemLayoutBinding bind(@NonNull View rootView) {
    // The top view must be a RelativeLayout or this cast throws; rootLayout and rootView end up as
    // the same object.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the missing view,
    // so checks stop at the first gap. For example, if content_tv is absent, name_tv and time_tv
    // are never looked up.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.head_zze;
      ZZEAvatarView headAvatar = ViewBindings.findChildViewById(rootView, id);
      if (headAvatar == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new CommunityPostCommentItemLayoutBinding((RelativeLayout) rootView, rootLayout,
          contentLayout, contentText, headAvatar, nameText, timeText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
