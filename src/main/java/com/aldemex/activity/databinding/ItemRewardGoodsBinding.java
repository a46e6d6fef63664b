/*
 * Binds the item_reward_goods card: a QMUIRoundConstraintLayout root with count and limit-tag
 * round buttons, a SaveQMUIRadiusImageView2 image, title text, and a pair of valid and invalid
 * reward text views. bind checks the children in the order count, tag limit, image, invalid,
 * valid, title. It stops at the first missing one with a NullPointerException carrying that view's
 * resource name. contentLayout exposes the root under a second name rather than a nested view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class ItemRewardGoodsBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton countButton;

  @NonNull
  public final QMUIRoundButton tagLimitButton;

  @NonNull
  public final SaveQMUIRadiusImageView2 image;

  @NonNull
  public final QMUIRoundConstraintLayout contentLayout;

  @NonNull
  public final TextView invalidText;

  @NonNull
  public final TextView validText;

  @NonNull
  public final TextView titleText;

  public ItemRewardGoodsBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull QMUIRoundButton countButton, @NonNull QMUIRoundButton tagLimitButton,
      @NonNull SaveQMUIRadiusImageView2 image, @NonNull QMUIRoundConstraintLayout contentLayout,
      @NonNull TextView invalidText, @NonNull TextView validText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.countButton = countButton;
    this.tagLimitButton = tagLimitButton;
    this.image = image;
    this.contentLayout = contentLayout;
    this.invalidText = invalidText;
    this.validText = validText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reward_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardGoodsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the labelled block exits holding the id of
    // whichever view was not found.
    missingId: {
      id = R.id.btn_count;
      QMUIRoundButton countButton = ViewBindings.findChildViewById(rootView, id);
      if (countButton == null) {
        break missingId;
      }

      id = R.id.btn_tag_limit;
      QMUIRoundButton tagLimitButton = ViewBindings.findChildViewById(rootView, id);
      if (tagLimitButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      SaveQMUIRadiusImageView2 image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup is done here: contentLayout is the root itself, so it can never be missing and
      // is the same object as rootView.
      QMUIRoundConstraintLayout contentLayout = (QMUIRoundConstraintLayout) rootView;

      // Both reward_invalid and reward_valid are required, so a layout holding only one of them
      // makes bind throw.
      id = R.id.reward_invalid;
      TextView invalidText = ViewBindings.findChildViewById(rootView, id);
      if (invalidText == null) {
        break missingId;
      }

      id = R.id.reward_valid;
      TextView validText = ViewBindings.findChildViewById(rootView, id);
      if (validText == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemRewardGoodsBinding((QMUIRoundConstraintLayout) rootView, countButton,
          tagLimitButton, image, contentLayout, invalidText, validText, titleText);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, a
    // missing btn_tag_limit is reported by that name instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
