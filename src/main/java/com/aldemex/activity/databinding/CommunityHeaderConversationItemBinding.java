/*
 * Binds one community_header_conversation_item row: a RelativeLayout root with three
 * QMUIRadiusImageView2 avatars, two RelativeLayout containers, a title TextView, a MsgView for the
 * unread count and an unread icon ImageView. inflate creates the row and hands it to bind, which
 * resolves eight children by ID in declaration order and throws at the first missing one. The
 * rootRl field is not looked up: bind fills it with the root itself, so rootRl and rootView are
 * the same object.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.widget.MsgView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class CommunityHeaderConversationItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatar1Iv;

  @NonNull
  public final QMUIRadiusImageView2 avatar2Iv;

  @NonNull
  public final QMUIRadiusImageView2 avatarIv;

  @NonNull
  public final RelativeLayout avatarRl;

  @NonNull
  public final RelativeLayout avatarUnreadMsgRl;

  @NonNull
  public final RelativeLayout rootRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final MsgView unreadCountMsgView;

  @NonNull
  public final ImageView unreadMessageIconIv;

  public CommunityHeaderConversationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 avatar1Iv, @NonNull QMUIRadiusImageView2 avatar2Iv,
      @NonNull QMUIRadiusImageView2 avatarIv, @NonNull RelativeLayout avatarRl,
      @NonNull RelativeLayout avatarUnreadMsgRl, @NonNull RelativeLayout rootRl,
      @NonNull TextView titleTv, @NonNull MsgView unreadCountMsgView,
      @NonNull ImageView unreadMessageIconIv) {
    this.rootView = rootView;
    this.avatar1Iv = avatar1Iv;
    this.avatar2Iv = avatar2Iv;
    this.avatarIv = avatarIv;
    this.avatarRl = avatarRl;
    this.avatarUnreadMsgRl = avatarUnreadMsgRl;
    this.rootRl = rootRl;
    this.titleTv = titleTv;
    this.unreadCountMsgView = unreadCountMsgView;
    this.unreadMessageIconIv = unreadMessageIconIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHeaderConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityHeaderConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation. The addView below attaches the row
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.community_header_conversation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHeaderConversationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // avatar1_iv, avatar2_iv and avatar_iv share one view type, so each field depends only on
      // its ID being correct in the layout.
      id = R.id.avatar1_iv;
      QMUIRadiusImageView2 avatar1Iv = ViewBindings.findChildViewById(rootView, id);
      if (avatar1Iv == null) {
        break missingId;
      }

      id = R.id.avatar2_iv;
      QMUIRadiusImageView2 avatar2Iv = ViewBindings.findChildViewById(rootView, id);
      if (avatar2Iv == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      QMUIRadiusImageView2 avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatar_rl;
      RelativeLayout avatarRl = ViewBindings.findChildViewById(rootView, id);
      if (avatarRl == null) {
        break missingId;
      }

      id = R.id.avatar_unread_msg_rl;
      RelativeLayout avatarUnreadMsgRl = ViewBindings.findChildViewById(rootView, id);
      if (avatarUnreadMsgRl == null) {
        break missingId;
      }

      // This cast sits between lookups without changing id. If the root is not a RelativeLayout,
      // it throws ClassCastException only after the five lookups above have succeeded.
      RelativeLayout rootRl = (RelativeLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // MsgView is imported from the FlycoTabLayout library. The generic lookup returns it without
      // an explicit cast.
      id = R.id.unread_count_msg_view;
      MsgView unreadCountMsgView = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountMsgView == null) {
        break missingId;
      }

      id = R.id.unread_message_icon_iv;
      ImageView unreadMessageIconIv = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageIconIv == null) {
        break missingId;
      }

      // rootView and rootRl are the same root view, cast separately. The binding holds ten fields
      // in all.
      return new CommunityHeaderConversationItemBinding((RelativeLayout) rootView, avatar1Iv,
          avatar2Iv, avatarIv, avatarRl, avatarUnreadMsgRl, rootRl, titleTv, unreadCountMsgView,
          unreadMessageIconIv);
    }
    // For example, if avatar_rl is absent, the break leaves id as R.id.avatar_rl and the message
    // ends with that resource's name. title_tv and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
