/*
 * Binds search_item_class_detail: a ConstraintLayout holding two SaveQMUIRadiusImageView2 views,
 * one ImageView and four text views. Either inflate overload inflates the layout and hands the
 * root to bind. bind checks the seven children one by one and returns a binding only after all are
 * found. A gap stops the chain at once and throws NullPointerException with the first missing
 * resource name.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class SearchItemClassDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SaveQMUIRadiusImageView2 icon;

  @NonNull
  public final SaveQMUIRadiusImageView2 image;

  @NonNull
  public final ImageView imageHeat;

  @NonNull
  public final TextView textHeat;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textType;

  /**
   * Public, so a caller can build a binding from views it found itself; unlike bind, it runs no
   * null checks.
   */
  public SearchItemClassDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SaveQMUIRadiusImageView2 icon, @NonNull SaveQMUIRadiusImageView2 image,
      @NonNull ImageView imageHeat, @NonNull TextView textHeat, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle, @NonNull TextView textType) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.imageHeat = imageHeat;
    this.textHeat = textHeat;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.textType = textType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_item_class_detail, parent, false);
    // An attached root is added as parent's last child, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemClassDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      SaveQMUIRadiusImageView2 icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      SaveQMUIRadiusImageView2 image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_heat;
      ImageView imageHeat = ViewBindings.findChildViewById(rootView, id);
      if (imageHeat == null) {
        break missingId;
      }

      id = R.id.text_heat;
      TextView textHeat = ViewBindings.findChildViewById(rootView, id);
      if (textHeat == null) {
        break missingId;
      }

      // Looks up R.id.text_subTitle, written with a capital T, while the field is named
      // textSubtitle.
      id = R.id.text_subTitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new SearchItemClassDetailBinding((ConstraintLayout) rootView, icon, image, imageHeat,
          textHeat, textSubtitle, textTitle, textType);
    }
    // For example, if image_heat and text_type are both missing, icon and image are found, the
    // break fires at image_heat, and the message names image_heat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
