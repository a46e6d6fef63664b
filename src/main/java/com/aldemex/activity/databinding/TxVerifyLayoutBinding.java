/*
 * Binds the tx_verify_layout layout, rooted at a ConstraintLayout, to typed references for its
 * images, text views, a login row and two plain views named left and right. The inflate overloads
 * create the hierarchy and delegate to bind. Bind looks up all eleven children by ID and throws,
 * naming the first one absent; only a complete set yields an instance, whose getRoot returns the
 * ConstraintLayout.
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

import com.aldemex.activity.R;

public final class TxVerifyLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * Typed as plain View, so bind accepts whatever widget class carries this ID; the same holds for
   * right.
   */
  @NonNull
  public final View left;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final TextView otherInfoTv;

  @NonNull
  public final LinearLayout otherLoginLayout;

  @NonNull
  public final ImageView phoneLoginImg;

  @NonNull
  public final TextView registerInfoTv;

  @NonNull
  public final View right;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView verifyInfoTv;

  @NonNull
  public final ImageView wechatLoginImg;

  /**
   * Assigns references only; nothing here checks that the views share one hierarchy or are
   * non-null, which bind ensures on its own path.
   */
  public TxVerifyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImg,
      @NonNull View left, @NonNull ImageView logoImg, @NonNull TextView otherInfoTv,
      @NonNull LinearLayout otherLoginLayout, @NonNull ImageView phoneLoginImg,
      @NonNull TextView registerInfoTv, @NonNull View right, @NonNull TextView titleTv,
      @NonNull TextView verifyInfoTv, @NonNull ImageView wechatLoginImg) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.left = left;
    this.logoImg = logoImg;
    this.otherInfoTv = otherInfoTv;
    this.otherLoginLayout = otherLoginLayout;
    this.phoneLoginImg = phoneLoginImg;
    this.registerInfoTv = registerInfoTv;
    this.right = right;
    this.titleTv = titleTv;
    this.verifyInfoTv = verifyInfoTv;
    this.wechatLoginImg = wechatLoginImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only to build layout params. Attaching happens in the next step, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tx_verify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxVerifyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks out with id still set to that step's ID. The lookups below
    // therefore run in order and stop at the first gap.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.left;
      // Like the other lookups, this searches only below the root, so an ID that sits on the root
      // itself would not be found.
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.other_info_tv;
      TextView otherInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoTv == null) {
        break missingId;
      }

      id = R.id.other_login_layout;
      LinearLayout otherLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginLayout == null) {
        break missingId;
      }

      id = R.id.phone_login_img;
      ImageView phoneLoginImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginImg == null) {
        break missingId;
      }

      id = R.id.register_info_tv;
      TextView registerInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (registerInfoTv == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.verify_info_tv;
      TextView verifyInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (verifyInfoTv == null) {
        break missingId;
      }

      id = R.id.wechat_login_img;
      ImageView wechatLoginImg = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginImg == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; any other root class throws
      // ClassCastException here, after all eleven children were already found.
      return new TxVerifyLayoutBinding((ConstraintLayout) rootView, backImg, left, logoImg,
          otherInfoTv, otherLoginLayout, phoneLoginImg, registerInfoTv, right, titleTv,
          verifyInfoTv, wechatLoginImg);
    }
    // Maps the failing numeric ID to its full resource name, giving
    // "com.aldemex.activity:id/back_img" when the back image is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
