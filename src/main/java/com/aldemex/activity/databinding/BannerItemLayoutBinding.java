/*
 * Binds the banner_item_layout layout: a ConstraintLayout root holding a QMUIRoundButton and a
 * SaveQMUIRadiusImageView2, with the root also exposed as contentLayout. inflate passes the new
 * tree to bind, which looks up ad_tv and img by id. bind uses the root itself for contentLayout
 * and throws naming the first missing id.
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

public final class BannerItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton adTv;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Found under id img; the field name does not follow that id.
   */
  @NonNull
  public final SaveQMUIRadiusImageView2 bannerImage;

  public BannerItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton adTv, @NonNull ConstraintLayout contentLayout,
      @NonNull SaveQMUIRadiusImageView2 bannerImage) {
    this.rootView = rootView;
    this.adTv = adTv;
    this.contentLayout = contentLayout;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_tv;
      QMUIRoundButton adTv = ViewBindings.findChildViewById(rootView, id);
      if (adTv == null) {
        break missingId;
      }

      // contentLayout is the cast root, not a child lookup, so it needs no missing-id check. A
      // root of another type throws ClassCastException here, and only after ad_tv has already been
      // found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.img;
      SaveQMUIRadiusImageView2 bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      return new BannerItemLayoutBinding((ConstraintLayout) rootView, adTv, contentLayout,
          bannerImage);
    }
    // If ad_tv is present but img is absent, id was last set to R.id.img, so the message names
    // img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
