/*
 * Gives typed access to the header_mine_frag views, whose root is a QMUIWindowInsetLayout rather
 * than a plain layout. Fourteen children are required: eight text views, a QMUIRadiusImageView, a
 * QMUIRoundButton, two Guidelines, a RelativeLayout and a LinearLayout. The inflate overloads
 * build the tree and pass the root to bind, which resolves the children by id in a fixed order and
 * returns a binding only if every lookup succeeds. The first absent child ends the search and its
 * resource name goes into a NullPointerException, so callers never get a binding with unfound
 * views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class HeaderMineFragBinding implements ViewBinding {
  /**
   * The root keeps its QMUI type, and getRoot returns that type too, so callers get the
   * window-inset layout without casting.
   */
  @NonNull
  public final QMUIWindowInsetLayout rootView;

  @NonNull
  public final QMUIRadiusImageView avatarImg;

  @NonNull
  public final TextView couponTipTv;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final TextView goalsTipTv;

  @NonNull
  public final TextView goalsTv;

  @NonNull
  public final QMUIRoundButton gotoLoginBtn;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView projectTv;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView remainTv;

  @NonNull
  public final LinearLayout userInfoLl;

  @NonNull
  public final TextView walletTv;

  /**
   * Stores all fifteen references as passed. Unlike bind, it performs no lookup, so nulls or views
   * from another tree are kept as they are.
   */
  public HeaderMineFragBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull QMUIRadiusImageView avatarImg, @NonNull TextView couponTipTv,
      @NonNull TextView couponTv, @NonNull TextView goalsTipTv, @NonNull TextView goalsTv,
      @NonNull QMUIRoundButton gotoLoginBtn, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull TextView nameTv, @NonNull TextView projectTv,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView remainTv,
      @NonNull LinearLayout userInfoLl, @NonNull TextView walletTv) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.couponTipTv = couponTipTv;
    this.couponTv = couponTv;
    this.goalsTipTv = goalsTipTv;
    this.goalsTv = goalsTv;
    this.gotoLoginBtn = gotoLoginBtn;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.nameTv = nameTv;
    this.projectTv = projectTv;
    this.relativeLayout2 = relativeLayout2;
    this.remainTv = remainTv;
    this.userInfoLl = userInfoLl;
    this.walletTv = walletTv;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMineFragBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMineFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so parent must be non-null whenever it is
    // true.
    View root = inflater.inflate(R.layout.header_mine_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMineFragBinding bind(@NonNull View rootView) {
    // A missing child records its id and breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order. With both avatarImg and walletTv absent, the exception names
      // avatarImg and walletTv is never searched.
      QMUIRadiusImageView avatarImg = ViewBindings.findChildViewById(rootView, R.id.avatarImg);
      if (avatarImg == null) {
        id = R.id.avatarImg;
        break missingId;
      }
      TextView couponTipTv = ViewBindings.findChildViewById(rootView, R.id.couponTipTv);
      if (couponTipTv == null) {
        id = R.id.couponTipTv;
        break missingId;
      }
      TextView couponTv = ViewBindings.findChildViewById(rootView, R.id.couponTv);
      if (couponTv == null) {
        id = R.id.couponTv;
        break missingId;
      }
      TextView goalsTipTv = ViewBindings.findChildViewById(rootView, R.id.goalsTipTv);
      if (goalsTipTv == null) {
        id = R.id.goalsTipTv;
        break missingId;
      }
      TextView goalsTv = ViewBindings.findChildViewById(rootView, R.id.goalsTv);
      if (goalsTv == null) {
        id = R.id.goalsTv;
        break missingId;
      }
      // The field name gotoLoginBtn maps to the id goto_login_btn, unlike the camel-case ids
      // around it.
      QMUIRoundButton gotoLoginBtn = ViewBindings.findChildViewById(rootView, R.id.goto_login_btn);
      if (gotoLoginBtn == null) {
        id = R.id.goto_login_btn;
        break missingId;
      }
      // Guidelines are required like any other child, so a layout that drops either one makes bind
      // throw.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, R.id.guideline1);
      if (guideline1 == null) {
        id = R.id.guideline1;
        break missingId;
      }
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);
      if (guideline2 == null) {
        id = R.id.guideline2;
        break missingId;
      }
      TextView nameTv = ViewBindings.findChildViewById(rootView, R.id.nameTv);
      if (nameTv == null) {
        id = R.id.nameTv;
        break missingId;
      }
      TextView projectTv = ViewBindings.findChildViewById(rootView, R.id.projectTv);
      if (projectTv == null) {
        id = R.id.projectTv;
        break missingId;
      }
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, R.id.relativeLayout2);
      if (relativeLayout2 == null) {
        id = R.id.relativeLayout2;
        break missingId;
      }
      TextView remainTv = ViewBindings.findChildViewById(rootView, R.id.remainTv);
      if (remainTv == null) {
        id = R.id.remainTv;
        break missingId;
      }
      LinearLayout userInfoLl = ViewBindings.findChildViewById(rootView, R.id.userInfoLl);
      if (userInfoLl == null) {
        id = R.id.userInfoLl;
        break missingId;
      }
      TextView walletTv = ViewBindings.findChildViewById(rootView, R.id.walletTv);
      if (walletTv == null) {
        id = R.id.walletTv;
        break missingId;
      }
      // Reached only after all fourteen children are found. The cast fails with ClassCastException
      // unless the root is a QMUIWindowInsetLayout.
      return new HeaderMineFragBinding((QMUIWindowInsetLayout) rootView, avatarImg, couponTipTv,
          couponTv, goalsTipTv, goalsTv, gotoLoginBtn, guideline1, guideline2, nameTv, projectTv,
          relativeLayout2, remainTv, userInfoLl, walletTv);
    }
    // Converts the int id recorded before the break into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
