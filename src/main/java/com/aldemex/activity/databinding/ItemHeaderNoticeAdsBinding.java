/*
 * Provides direct fields for the item_header_notice_ads layout: a ConstraintLayout root with a
 * custom rounded background image and two text views. inflate produces the tree and hands its root
 * to bind. bind resolves each child in the order image, subtitle, title. The first failed lookup
 * raises a NullPointerException that carries that child's resource name.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class ItemHeaderNoticeAdsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SaveQMUIRadiusImageView2 imageBg;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textTitle;

  public ItemHeaderNoticeAdsBinding(@NonNull ConstraintLayout root,
      @NonNull SaveQMUIRadiusImageView2 imageBg, @NonNull TextView textSubTitle,
      @NonNull TextView textTitle) {
    this.root = root;
    this.imageBg = imageBg;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHeaderNoticeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderNoticeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, which bind expects. Attaching is
    // done separately, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_header_notice_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderNoticeAdsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it identifies the child that was missing.
    missingId: {
      id = R.id.image_bg;
      SaveQMUIRadiusImageView2 imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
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

      // Built only after every lookup succeeds; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemHeaderNoticeAdsBinding((ConstraintLayout) rootView, imageBg, textSubTitle,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the int id into its resource name so the message identifies the
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
