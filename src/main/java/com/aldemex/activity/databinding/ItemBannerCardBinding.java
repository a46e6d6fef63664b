/*
 * Binds the item_banner_card layout, whose root is itself a QMUIRadiusImageView2. No child lookup
 * is needed, and both fields refer to that single view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ItemBannerCardBinding implements ViewBinding {
  @NonNull
  public final QMUIRadiusImageView2 root;

  /**
   * This is the same instance as root; bind casts rootView once for each field.
   */
  @NonNull
  public final QMUIRadiusImageView2 imageView;

  public ItemBannerCardBinding(@NonNull QMUIRadiusImageView2 root,
      @NonNull QMUIRadiusImageView2 imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public QMUIRadiusImageView2 getRoot() {
    return root;
  }

  @NonNull
  public static ItemBannerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerCardBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException carrying the message rootView. With no
    // child lookups, this is the only validation before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    QMUIRadiusImageView2 imageView = (QMUIRadiusImageView2) rootView;

    return new ItemBannerCardBinding((QMUIRadiusImageView2) rootView, imageView);
  }
}
