/*
 * Holds typed references to the root RelativeLayout of community_like_list_item and to its
 * QMUIRadiusImageView2 and two TextViews. The layout is either inflated through inflate, which
 * ends in bind, or bound from an existing view. bind fails fast with the id name of the first
 * child it cannot find.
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

public final class CommunityLikeListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 headImage;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  public CommunityLikeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 headImage, @NonNull TextView nameTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLikeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching only after inflation keeps the parent's LayoutParams on the root while letting the
   * caller decide whether it joins the parent. Callers passing attachToParent true must also pass
   * a non-null parent.
   */
  @NonNull
  public static CommunityLikeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_like_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLikeListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.head_img;
      QMUIRadiusImageView2 headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new CommunityLikeListItemBinding((RelativeLayout) rootView, headImage, nameTv, timeTv);
    }
    // Reached only through a break, so id still holds the failing lookup. For example, a missing
    // time_tv after head_img and name_tv succeeded gives a message ending in ":id/time_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
