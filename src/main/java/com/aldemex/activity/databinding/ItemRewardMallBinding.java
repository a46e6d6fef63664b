/*
 * Binds the item_reward_mall tile: a ConstraintLayout root with a round tag button and a
 * SaveQMUIRadiusImageView2 image. inflate builds the view and adds it to the parent if asked,
 * before calling bind. bind requires both btn_tag and imageView to be present inside the root.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class ItemRewardMallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton tagButton;

  @NonNull
  public final SaveQMUIRadiusImageView2 image;

  public ItemRewardMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton tagButton, @NonNull SaveQMUIRadiusImageView2 image) {
    this.rootView = rootView;
    this.tagButton = tagButton;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reward_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardMallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tag button is checked first, so if both children are missing the exception names
      // btn_tag.
      id = R.id.btn_tag;
      QMUIRoundButton tagButton = ViewBindings.findChildViewById(rootView, id);
      if (tagButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      SaveQMUIRadiusImageView2 image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is made only after both lookups pass. A root of another type
      // throws ClassCastException here.
      return new ItemRewardMallBinding((ConstraintLayout) rootView, tagButton, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
