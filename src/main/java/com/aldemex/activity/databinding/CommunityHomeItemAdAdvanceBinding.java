/*
 * Binds the community_home_item_ad_advance layout, a RelativeLayout holding seven children: five
 * text views, a content image and a rounded head image from the QMUI library. inflate builds the
 * tree and defers to bind, which finds the children by ID in a fixed sequence. bind either returns
 * a complete binding or throws, naming the first ID it could not find.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class CommunityHomeItemAdAdvanceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView adTv;

  @NonNull
  public final ImageView contentImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final QMUIRadiusImageView2 headImg;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView nameTv;

  public CommunityHomeItemAdAdvanceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adTv, @NonNull ImageView contentImg, @NonNull TextView contentTv,
      @NonNull QMUIRadiusImageView2 headImg, @NonNull TextView infoTv, @NonNull TextView moreTv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.adTv = adTv;
    this.contentImg = contentImg;
    this.contentTv = contentTv;
    this.headImg = headImg;
    this.infoTv = infoTv;
    this.moreTv = moreTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHomeItemAdAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityHomeItemAdAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is left to the addView call. That
    // call honours the flag separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.community_home_item_ad_advance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHomeItemAdAdvanceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out after any null result leaves id naming that
    // missing view.
    missingId: {
      id = R.id.ad_tv;
      TextView adTv = ViewBindings.findChildViewById(rootView, id);
      if (adTv == null) {
        break missingId;
      }

      id = R.id.content_img;
      ImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      // The QMUI radius image view is assigned from the generic lookup. The view with this ID must
      // be of that class, or the assignment throws ClassCastException.
      QMUIRadiusImageView2 headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The constructor arguments follow the same order as the fields. The cast to RelativeLayout
      // is applied only after every child was found.
      return new CommunityHomeItemAdAdvanceBinding((RelativeLayout) rootView, adTv, contentImg,
          contentTv, headImg, infoTv, moreTv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
