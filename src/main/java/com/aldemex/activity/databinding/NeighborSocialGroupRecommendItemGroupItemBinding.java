/*
 * Binds the neighbor_social_group_recommend_item_group_item layout: a RelativeLayout root with
 * three QMUIRadiusImageView2 views, a RelativeLayout container and four text views. Callers either
 * inflate it, which creates the view tree and then calls bind, or call bind on a tree that already
 * exists. bind resolves eight children by id, in the order the fields are declared, and throws a
 * NullPointerException naming the first id it cannot find. So every field of a binding built by
 * bind is non-null. rootLayout is the root view itself rather than a child that is looked up.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class NeighborSocialGroupRecommendItemGroupItemBinding implements ViewBinding {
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
  public final TextView countTv;

  @NonNull
  public final TextView introduceTv;

  @NonNull
  public final TextView joinChatBtnTv;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView nameTv;

  /**
   * Performs no checks or lookups. bind passes the same object as both rootView and rootLayout.
   */
  public NeighborSocialGroupRecommendItemGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 avatar1Iv, @NonNull QMUIRadiusImageView2 avatar2Iv,
      @NonNull QMUIRadiusImageView2 avatarIv, @NonNull RelativeLayout avatarRl,
      @NonNull TextView countTv, @NonNull TextView introduceTv, @NonNull TextView joinChatBtnTv,
      @NonNull RelativeLayout rootLayout, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.avatar1Iv = avatar1Iv;
    this.avatar2Iv = avatar2Iv;
    this.avatarIv = avatarIv;
    this.avatarRl = avatarRl;
    this.countTv = countTv;
    this.introduceTv = introduceTv;
    this.joinChatBtnTv = joinChatBtnTv;
    this.rootLayout = rootLayout;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeighborSocialGroupRecommendItemGroupItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeighborSocialGroupRecommendItemGroupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root, not the parent. The parent
    // only supplies layout params, and addView, which needs a non-null parent, attaches the root
    // afterwards when asked.
    View root = inflater.inflate(R.layout.neighbor_social_group_recommend_item_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeighborSocialGroupRecommendItemGroupItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // The order of the lookups decides which id the error reports. For example, with both count_tv
    // and name_tv absent, the block breaks at count_tv and only that name appears in the message.
    missingId: {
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

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.introduce_tv;
      TextView introduceTv = ViewBindings.findChildViewById(rootView, id);
      if (introduceTv == null) {
        break missingId;
      }

      id = R.id.join_chat_btn_tv;
      TextView joinChatBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (joinChatBtnTv == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it, so this step cannot fail. The cast matches
      // the one in the return below.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new NeighborSocialGroupRecommendItemGroupItemBinding((RelativeLayout) rootView,
          avatar1Iv, avatar2Iv, avatarIv, avatarRl, countTv, introduceTv, joinChatBtnTv, rootLayout,
          nameTv);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
