/*
 * Holds typed references to the views of the act_splash layout, whose root is a ConstraintLayout.
 * Callers either use one of the two inflate methods, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks up each required child by id in a fixed order and
 * hands all of them to the constructor. If any one is absent it throws instead of returning a
 * partly filled binding. Every field is final and set once, so a binding keeps pointing at the
 * tree it was built from.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.gif.GifImageView;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class ActSplashBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind requires it to be a ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final QMUIRoundButton adTv;

  @NonNull
  public final ConstraintLayout bottomContent;

  @NonNull
  public final ImageView btnAnimImg;

  @NonNull
  public final FrameLayout counterLayout;

  @NonNull
  public final QMUIRoundButton counterTextView;

  @NonNull
  public final FrameLayout fastGoLayoutAll;

  @NonNull
  public final GifImageView firstLogoGif;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view; setting its visibility applies
   * to the views it references in the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageFingerMove;

  @NonNull
  public final SaveQMUIRadiusImageView2 imageView;

  @NonNull
  public final ConstraintLayout layoutMark;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView versionTextView;

  @NonNull
  public final FrameLayout videoFl;

  @NonNull
  public final FrameLayout videoViewMaskView;

  @NonNull
  public final ImageView zzeIv;

  @NonNull
  public final TextView zzeTitle;

  /**
   * Stores the references without checking them; bind is the path that ensures none is null, so
   * code calling this directly takes on that rule.
   */
  public ActSplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull QMUIRoundButton adTv, @NonNull ConstraintLayout bottomContent,
      @NonNull ImageView btnAnimImg, @NonNull FrameLayout counterLayout,
      @NonNull QMUIRoundButton counterTextView, @NonNull FrameLayout fastGoLayoutAll,
      @NonNull GifImageView firstLogoGif, @NonNull Group group,
      @NonNull ImageView imageFingerMove, @NonNull SaveQMUIRadiusImageView2 imageView,
      @NonNull ConstraintLayout layoutMark, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView versionTextView, @NonNull FrameLayout videoFl,
      @NonNull FrameLayout videoViewMaskView, @NonNull ImageView zzeIv,
      @NonNull TextView zzeTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adTv = adTv;
    this.bottomContent = bottomContent;
    this.btnAnimImg = btnAnimImg;
    this.counterLayout = counterLayout;
    this.counterTextView = counterTextView;
    this.fastGoLayoutAll = fastGoLayoutAll;
    this.firstLogoGif = firstLogoGif;
    this.group = group;
    this.imageFingerMove = imageFingerMove;
    this.imageView = imageView;
    this.layoutMark = layoutMark;
    this.rootContainer = rootContainer;
    this.versionTextView = versionTextView;
    this.videoFl = videoFl;
    this.videoViewMaskView = videoViewMaskView;
    this.zzeIv = zzeIv;
    this.zzeTitle = zzeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must place getRoot itself.
   */
  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent while leaving the add to the next step. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labelled block is the single failure exit: every null lookup breaks out of it, skipping
    // the constructor, and control falls through to the exception with id still holding the id
    // that failed. For example, if ad_layout and ad_tv are found but bottom_content is not, id
    // equals R.id.bottom_content when the block is left.
    missingId: {
      id = R.id.ad_layout;
      // findChildViewById searches below the root and returns null when nothing carries the id, so
      // a missing view is caught here rather than at its first use.
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_tv;
      QMUIRoundButton adTv = ViewBindings.findChildViewById(rootView, id);
      if (adTv == null) {
        break missingId;
      }

      id = R.id.bottom_content;
      ConstraintLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.btn_anim_img;
      ImageView btnAnimImg = ViewBindings.findChildViewById(rootView, id);
      if (btnAnimImg == null) {
        break missingId;
      }

      id = R.id.counterLayout;
      FrameLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.counterTextView;
      QMUIRoundButton counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.fast_go_layout_all;
      FrameLayout fastGoLayoutAll = ViewBindings.findChildViewById(rootView, id);
      if (fastGoLayoutAll == null) {
        break missingId;
      }

      id = R.id.first_logo_gif;
      GifImageView firstLogoGif = ViewBindings.findChildViewById(rootView, id);
      if (firstLogoGif == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.image_finger_move;
      ImageView imageFingerMove = ViewBindings.findChildViewById(rootView, id);
      if (imageFingerMove == null) {
        break missingId;
      }

      id = R.id.imageView;
      SaveQMUIRadiusImageView2 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_mark;
      ConstraintLayout layoutMark = ViewBindings.findChildViewById(rootView, id);
      if (layoutMark == null) {
        break missingId;
      }

      // No lookup is needed because rootContainer is the root itself; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      id = R.id.video_fl;
      FrameLayout videoFl = ViewBindings.findChildViewById(rootView, id);
      if (videoFl == null) {
        break missingId;
      }

      id = R.id.video_view_mask_view;
      FrameLayout videoViewMaskView = ViewBindings.findChildViewById(rootView, id);
      if (videoViewMaskView == null) {
        break missingId;
      }

      id = R.id.zze_iv;
      ImageView zzeIv = ViewBindings.findChildViewById(rootView, id);
      if (zzeIv == null) {
        break missingId;
      }

      id = R.id.zze_title;
      TextView zzeTitle = ViewBindings.findChildViewById(rootView, id);
      if (zzeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for rootView, giving the
      // same object as rootContainer.
      return new ActSplashBinding((ConstraintLayout) rootView, adLayout, adTv, bottomContent,
          btnAnimImg, counterLayout, counterTextView, fastGoLayoutAll, firstLogoGif, group,
          imageFingerMove, imageView, layoutMark, rootContainer, versionTextView, videoFl,
          videoViewMaskView, zzeIv, zzeTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the bottom_content
    // example gives a message ending with id/bottom_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
