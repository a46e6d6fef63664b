/*
 * Binds an inflated home_component_area3 tree whose root is a QMUIRoundConstraintLayout holding
 * two images, a name text, a content text and a tag button. The inflate overloads hand the new
 * tree to bind, which finds the five children by id and throws naming the first one absent. The
 * root doubles as youlinLayout, so getRoot and that field return one view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

/**
 * A view binding object for instances of the <code>home_component_area3</code> layout file.
 */
public final class HomeComponentArea3Binding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView youlinContentTv;

  /**
   * Refers to the same view as rootView, not to a separate child.
   */
  @NonNull
  public final QMUIRoundConstraintLayout youlinLayout;

  @NonNull
  public final TextView youlinNameTv;

  @NonNull
  public final QMUIRoundButton youlinTagBtn;

  /**
   * Both rootView and youlinLayout must be passed; bind supplies the root for each.
   */
  public HomeComponentArea3Binding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull TextView youlinContentTv,
      @NonNull QMUIRoundConstraintLayout youlinLayout, @NonNull TextView youlinNameTv,
      @NonNull QMUIRoundButton youlinTagBtn) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.youlinContentTv = youlinContentTv;
    this.youlinLayout = youlinLayout;
    this.youlinNameTv = youlinNameTv;
    this.youlinTagBtn = youlinTagBtn;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeComponentArea3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComponentArea3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only reads parent's layout params. The optional add follows
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_component_area3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeComponentArea3Binding bind(@NonNull View rootView) {
    int id;
    // Lookup order is img1, img2, youlin_content_tv, youlin_name_tv, youlin_tag_btn, and that
    // order decides which id the error names when several are absent.
    missingId: {
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.youlin_content_tv;
      TextView youlinContentTv = ViewBindings.findChildViewById(rootView, id);
      if (youlinContentTv == null) {
        break missingId;
      }

      // The root serves as youlinLayout instead of a lookup, so no youlin_layout id is searched. A
      // root of another type throws ClassCastException here, after the first three children were
      // found.
      QMUIRoundConstraintLayout youlinLayout = (QMUIRoundConstraintLayout) rootView;

      id = R.id.youlin_name_tv;
      TextView youlinNameTv = ViewBindings.findChildViewById(rootView, id);
      if (youlinNameTv == null) {
        break missingId;
      }

      id = R.id.youlin_tag_btn;
      QMUIRoundButton youlinTagBtn = ViewBindings.findChildViewById(rootView, id);
      if (youlinTagBtn == null) {
        break missingId;
      }

      return new HomeComponentArea3Binding((QMUIRoundConstraintLayout) rootView, img1, img2,
          youlinContentTv, youlinLayout, youlinNameTv, youlinTagBtn);
    }
    // getResourceName maps the id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
