/*
 * Wraps an inflated notice card layout so callers reach its fifteen child views through typed
 * final fields instead of repeated id lookups. A caller gets an instance in one of two ways:
 * inflate builds R.layout.notice_card_layout and passes the root to bind, or bind is called on a
 * view tree that already exists. bind looks up every child id in a fixed order. It either builds
 * the binding from all of them or throws, naming the first id it could not find, so a constructed
 * binding never holds a null view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ScrollListView;
import com.aldemex.activity.module.community.widget.EditorExtension.EditorExtension;
import com.aldemex.baseui.widget.RoundedImageView;

public final class NoticeCardLayoutBinding implements ViewBinding {
  /**
   * Top-level FrameLayout of the card. It is the same object that bind received, and getRoot
   * returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView allTip;

  @NonNull
  public final TextView bigTitleTv;

  @NonNull
  public final RelativeLayout cardBg;

  @NonNull
  public final View cardOverBg;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final ScrollListView commentList;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final EditorExtension editExtension;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final RelativeLayout imgRl;

  @NonNull
  public final View line;

  @NonNull
  public final TextView smallTitleTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView tipIv;

  /**
   * Stores the views as given without checking them; only bind guarantees that each one was
   * actually found.
   */
  public NoticeCardLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView allTip,
      @NonNull TextView bigTitleTv, @NonNull RelativeLayout cardBg, @NonNull View cardOverBg,
      @NonNull LinearLayout commentLayout, @NonNull ScrollListView commentList,
      @NonNull TextView commentTv, @NonNull TextView contentTv, @NonNull EditorExtension editExtension,
      @NonNull RoundedImageView imageView, @NonNull RelativeLayout imgRl, @NonNull View line,
      @NonNull TextView smallTitleTv, @NonNull TextView timeTv, @NonNull ImageView tipIv) {
    this.rootView = rootView;
    this.allTip = allTip;
    this.bigTitleTv = bigTitleTv;
    this.cardBg = cardBg;
    this.cardOverBg = cardOverBg;
    this.commentLayout = commentLayout;
    this.commentList = commentList;
    this.commentTv = commentTv;
    this.contentTv = contentTv;
    this.editExtension = editExtension;
    this.imageView = imageView;
    this.imgRl = imgRl;
    this.line = line;
    this.smallTitleTv = smallTitleTv;
    this.timeTv = timeTv;
    this.tipIv = tipIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while leaving the view unattached. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.notice_card_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built after any attach, so if a required child is missing, bind throws while
    // the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static NoticeCardLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that view's id,
    // which skips the constructor. Because the block otherwise ends in a return, reaching the code
    // after it always means a required view is missing.
    missingId: {
      id = R.id.all_tip;
      // findChildViewById returns null instead of throwing when no view under rootView has the id,
      // and the null checks below rely on that.
      TextView allTip = ViewBindings.findChildViewById(rootView, id);
      if (allTip == null) {
        break missingId;
      }

      id = R.id.big_title_tv;
      TextView bigTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bigTitleTv == null) {
        break missingId;
      }

      id = R.id.card_bg;
      RelativeLayout cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.card_over_bg;
      View cardOverBg = ViewBindings.findChildViewById(rootView, id);
      if (cardOverBg == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_list;
      ScrollListView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.edit_extension;
      EditorExtension editExtension = ViewBindings.findChildViewById(rootView, id);
      if (editExtension == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_rl;
      RelativeLayout imgRl = ViewBindings.findChildViewById(rootView, id);
      if (imgRl == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.small_title_tv;
      TextView smallTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (smallTitleTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tip_iv;
      ImageView tipIv = ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException if the layout's root is some
      // other view type.
      return new NoticeCardLayoutBinding((FrameLayout) rootView, allTip, bigTitleTv, cardBg,
          cardOverBg, commentLayout, commentList, commentTv, contentTv, editExtension, imageView,
          imgRl, line, smallTitleTv, timeTv, tipIv);
    }
    // getResourceName turns the numeric id into its full name, in the form package:type/entry, so
    // the message can name the view. It throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
