/*
 * Holds typed references to the root LinearLayout of community_message_item and its seven
 * children: three ZZEAvatarView instances, the RelativeLayout with id avatar_rl, and three
 * TextViews. inflate builds the tree and passes the root to bind. bind searches the children by id
 * in a fixed sequence and, on the first miss, throws with that id's resource name. Nothing is
 * stored until every lookup succeeds, so a binding object exists only when all seven views were
 * found.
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

public final class CommunityMessageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ZZEAvatarView avatar1View;

  @NonNull
  public final ZZEAvatarView avatar2View;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final ZZEAvatarView avatarView;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView topicTv;

  public CommunityMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ZZEAvatarView avatar1View, @NonNull ZZEAvatarView avatar2View,
      @NonNull RelativeLayout avatarLayout, @NonNull ZZEAvatarView avatarView,
      @NonNull TextView commentTv, @NonNull TextView timeTv, @NonNull TextView topicTv) {
    this.rootView = rootView;
    this.avatar1View = avatar1View;
    this.avatar2View = avatar2View;
    this.avatarLayout = avatarLayout;
    this.avatarView = avatarView;
    this.commentTv = commentTv;
    this.timeTv = timeTv;
    this.topicTv = topicTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the XML root's layout_* attributes are not turned into LayoutParams and
   * the returned root is detached.
   */
  @NonNull
  public static CommunityMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that attaching is done by the explicit addView below. The parent, when
    // present, still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.community_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityMessageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id an error names: avatar1_zav, avatar2_zav, avatar_rl,
      // avatar_zav, comment_tv, time_tv, topic_tv.
      id = R.id.avatar1_zav;
      ZZEAvatarView avatar1View = ViewBindings.findChildViewById(rootView, id);
      if (avatar1View == null) {
        break missingId;
      }

      id = R.id.avatar2_zav;
      ZZEAvatarView avatar2View = ViewBindings.findChildViewById(rootView, id);
      if (avatar2View == null) {
        break missingId;
      }

      id = R.id.avatar_rl;
      RelativeLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.avatar_zav;
      ZZEAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.topic_tv;
      TextView topicTv = ViewBindings.findChildViewById(rootView, id);
      if (topicTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children resolve, so a wrong root
      // type surfaces as ClassCastException here.
      return new CommunityMessageItemBinding((LinearLayout) rootView, avatar1View, avatar2View,
          avatarLayout, avatarView, commentTv, timeTv, topicTv);
    }
    // For example, a layout lacking avatar_rl but holding avatar1_zav and avatar2_zav stops at the
    // third lookup and reports "<package>:id/avatar_rl".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
