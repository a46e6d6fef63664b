/*
 * Binds the item_component_talent_show layout to typed fields. Nine child views are found by id,
 * and the root itself also serves as contentLayout. Both inflate overloads end in bind. bind
 * checks the views one at a time in a fixed order and throws, naming the id, at the first one that
 * is absent. It builds the holder only after every check has passed.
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
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

/**
 * A holder is bound to a single root, and its final fields keep pointing at that root's views for
 * as long as the holder lives.
 */
public final class ItemComponentTalentShowBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final SaveQMUIRadiusImageView2 imageHead;

  @NonNull
  public final ImageView imageLike;

  @NonNull
  public final SaveQMUIRadiusImageView2 imageView;

  /**
   * contentLayout is identical to rootView, because bind casts the root rather than searching
   * below it.
   */
  @NonNull
  public final QMUIRoundConstraintLayout contentLayout;

  @NonNull
  public final QMUIRoundButton rightLabelBtn;

  @NonNull
  public final TextView textLike;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSimpleTitle;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textTitle;

  /**
   * No validation happens here. bind is the route that makes sure none of these arguments is null.
   */
  public ItemComponentTalentShowBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull SaveQMUIRadiusImageView2 imageHead, @NonNull ImageView imageLike,
      @NonNull SaveQMUIRadiusImageView2 imageView, @NonNull QMUIRoundConstraintLayout contentLayout,
      @NonNull QMUIRoundButton rightLabelBtn, @NonNull TextView textLike,
      @NonNull TextView textName, @NonNull TextView textSimpleTitle, @NonNull TextView textSubTitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.imageLike = imageLike;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.rightLabelBtn = rightLabelBtn;
    this.textLike = textLike;
    this.textName = textName;
    this.textSimpleTitle = textSimpleTitle;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComponentTalentShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are left unresolved. Prefer the
    // three-argument form when the parent view is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComponentTalentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the item root itself, while any parent
    // given still sizes it through its LayoutParams.
    View root = inflater.inflate(R.layout.item_component_talent_show, parent, false);
    // parent is dereferenced here, so passing true with a null parent fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComponentTalentShowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Every lookup stores its id before searching. For example, if image_head and image_like are
    // found but imageView is missing, the break leaves id equal to R.id.imageView, and neither the
    // cast nor the later lookups run.
    missingId: {
      id = R.id.image_head;
      SaveQMUIRadiusImageView2 imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.image_like;
      ImageView imageLike = ViewBindings.findChildViewById(rootView, id);
      if (imageLike == null) {
        break missingId;
      }

      id = R.id.imageView;
      SaveQMUIRadiusImageView2 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup is needed because the root is the content layout. A root that is not a
      // QMUIRoundConstraintLayout throws ClassCastException here.
      QMUIRoundConstraintLayout contentLayout = (QMUIRoundConstraintLayout) rootView;

      id = R.id.right_label_btn;
      QMUIRoundButton rightLabelBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightLabelBtn == null) {
        break missingId;
      }

      id = R.id.text_like;
      TextView textLike = ViewBindings.findChildViewById(rootView, id);
      if (textLike == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_simple_title;
      TextView textSimpleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSimpleTitle == null) {
        break missingId;
      }

      id = R.id.text_subTitle;
      TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The root goes in as both rootView and
      // contentLayout.
      return new ItemComponentTalentShowBinding((QMUIRoundConstraintLayout) rootView, imageHead,
          imageLike, imageView, contentLayout, rightLabelBtn, textLike, textName, textSimpleTitle,
          textSubTitle, textTitle);
    }
    // The message carries the resource name of the first missing view. Any views after it were
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
