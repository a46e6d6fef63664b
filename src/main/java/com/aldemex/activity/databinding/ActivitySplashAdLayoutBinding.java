/*
 * Binds the splash advertisement layout: a RelativeLayout root holding a FrameLayout for ad
 * content and a ConstraintLayout bottom area with a logo image, slogan text and title image.
 * inflate builds the tree from activity_splash_ad_layout and hands the root to bind, which finds
 * five required views in a fixed order. Either every view is present and a complete instance is
 * returned, or a NullPointerException names the first one that is missing.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivitySplashAdLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Frame found under adContentLayout. This binding only exposes it, and nothing here adds views
   * to it.
   */
  @NonNull
  public final FrameLayout adContentLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final TextView sloganTv;

  @NonNull
  public final ImageView titleImg;

  public ActivitySplashAdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContentLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView logoImg, @NonNull TextView sloganTv, @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.adContentLayout = adContentLayout;
    this.bottomLayout = bottomLayout;
    this.logoImg = logoImg;
    this.sloganTv = sloganTv;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root, not parent, and bind requires that root. Attaching
    // it afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, and that order decides which id is reported when several
      // are absent; adContentLayout comes before bottomLayout.
      id = R.id.adContentLayout;
      FrameLayout adContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContentLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.logoImg;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.sloganTv;
      TextView sloganTv = ViewBindings.findChildViewById(rootView, id);
      if (sloganTv == null) {
        break missingId;
      }

      id = R.id.titleImg;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout assumes that type is the top element of the layout.
      return new ActivitySplashAdLayoutBinding((RelativeLayout) rootView, adContentLayout,
          bottomLayout, logoImg, sloganTv, titleImg);
    }
    // id holds the identifier of the lookup that failed; getResourceName turns it into a full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
