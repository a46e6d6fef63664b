/*
 * Binds item_ad_banner_card_home, a layout that is a single radius image view with no children.
 * bind null-checks the root and casts it, storing it as both rootView and imageView.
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

public final class ItemAdBannerCardHomeBinding implements ViewBinding {
  @NonNull
  public final QMUIRadiusImageView2 rootView;

  @NonNull
  public final QMUIRadiusImageView2 imageView;

  public ItemAdBannerCardHomeBinding(@NonNull QMUIRadiusImageView2 rootView,
      @NonNull QMUIRadiusImageView2 imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public QMUIRadiusImageView2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBannerCardHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBannerCardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets layout params. Attaching is deferred to the step below.
    View root = inflater.inflate(R.layout.item_ad_banner_card_home, parent, false);
    if (attachToParent) {
      // A null parent makes this call throw a NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBannerCardHomeBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this check is what stops a binding with null fields from
    // being returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The image view is the root itself, so both fields share it. A root of another type throws a
    // ClassCastException.
    QMUIRadiusImageView2 imageView = (QMUIRadiusImageView2) rootView;

    return new ItemAdBannerCardHomeBinding((QMUIRadiusImageView2) rootView, imageView);
  }
}
