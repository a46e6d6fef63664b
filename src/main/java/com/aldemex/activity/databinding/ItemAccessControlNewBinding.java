/*
 * Binds item_access_control_new, a rounded constraint-layout root whose children include a round
 * button, a Lottie animation view, add, normal and remove image views, favorite and online
 * round-button tags and a title text. layout is the same object as rootView. inflate produces the
 * tree, optionally attaches it, and hands it to bind. bind checks every child in declaration order
 * and throws on the first gap.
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

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class ItemAccessControlNewBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnNear;

  @NonNull
  public final LottieAnimationView iconOpening;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageNormal;

  @NonNull
  public final ImageView imageRemove;

  /**
   * Shares its object with rootView. bind fills it by casting the root rather than searching for
   * it.
   */
  @NonNull
  public final QMUIRoundConstraintLayout layout;

  @NonNull
  public final QMUIRoundButton tagFavorite;

  @NonNull
  public final QMUIRoundButton tagOnline;

  @NonNull
  public final TextView textTitle;

  public ItemAccessControlNewBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull QMUIRoundButton btnNear, @NonNull LottieAnimationView iconOpening,
      @NonNull ImageView imageAdd, @NonNull ImageView imageNormal, @NonNull ImageView imageRemove,
      @NonNull QMUIRoundConstraintLayout layout, @NonNull QMUIRoundButton tagFavorite,
      @NonNull QMUIRoundButton tagOnline, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnNear = btnNear;
    this.iconOpening = iconOpening;
    this.imageAdd = imageAdd;
    this.imageNormal = imageNormal;
    this.imageRemove = imageRemove;
    this.layout = layout;
    this.tagFavorite = tagFavorite;
    this.tagOnline = tagOnline;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccessControlNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccessControlNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-appropriate layout params
    // without adding it. The addView below is the only place it gets attached.
    View root = inflater.inflate(R.layout.item_access_control_new, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccessControlNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_near;
      // findChildViewById searches below rootView, not rootView itself, which is why layout is
      // taken from the root by a cast further down instead.
      QMUIRoundButton btnNear = ViewBindings.findChildViewById(rootView, id);
      if (btnNear == null) {
        break missingId;
      }

      id = R.id.icon_opening;
      LottieAnimationView iconOpening = ViewBindings.findChildViewById(rootView, id);
      if (iconOpening == null) {
        break missingId;
      }

      id = R.id.image_add;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.image_normal;
      ImageView imageNormal = ViewBindings.findChildViewById(rootView, id);
      if (imageNormal == null) {
        break missingId;
      }

      id = R.id.image_remove;
      ImageView imageRemove = ViewBindings.findChildViewById(rootView, id);
      if (imageRemove == null) {
        break missingId;
      }

      // This cast is the only step that can fail without a missing id: a root of any other type
      // throws a ClassCastException. id still holds image_remove here, but it is overwritten
      // before the next check can break.
      QMUIRoundConstraintLayout layout = (QMUIRoundConstraintLayout) rootView;

      // Example: if tag_favorite is absent, id equals R.id.tag_favorite when the break runs.
      // tag_online and text_title are never looked up, and the error names tag_favorite.
      id = R.id.tag_favorite;
      QMUIRoundButton tagFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tagFavorite == null) {
        break missingId;
      }

      id = R.id.tag_online;
      QMUIRoundButton tagOnline = ViewBindings.findChildViewById(rootView, id);
      if (tagOnline == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layout, so both fields refer to the
      // same view.
      return new ItemAccessControlNewBinding((QMUIRoundConstraintLayout) rootView, btnNear,
          iconOpening, imageAdd, imageNormal, imageRemove, layout, tagFavorite, tagOnline,
          textTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
