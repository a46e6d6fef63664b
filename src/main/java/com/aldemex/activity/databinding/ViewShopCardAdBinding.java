/*
 * Binds a shop ad card layout whose root is a ConstraintLayout. It holds five TextViews, a plain
 * View used as background and a QMUIRadiusImageView2 image. inflate inflates the layout and hands
 * the root to bind, which looks up the seven children by ID in a fixed order. It aborts with an
 * exception naming the first ID not found. The root is cast only after every lookup succeeds.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ViewShopCardAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView shopAdAction;

  @NonNull
  public final TextView shopAdAmount;

  /**
   * Typed as plain View, so any view type under the ID shop_ad_background is accepted.
   */
  @NonNull
  public final View shopAdBackground;

  @NonNull
  public final TextView shopAdDescription;

  @NonNull
  public final QMUIRadiusImageView2 shopAdImage;

  @NonNull
  public final TextView shopAdTitle;

  @NonNull
  public final TextView shopAdTop;

  public ViewShopCardAdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView shopAdAction,
      @NonNull TextView shopAdAmount, @NonNull View shopAdBackground,
      @NonNull TextView shopAdDescription, @NonNull QMUIRadiusImageView2 shopAdImage,
      @NonNull TextView shopAdTitle, @NonNull TextView shopAdTop) {
    this.rootView = rootView;
    this.shopAdAction = shopAdAction;
    this.shopAdAmount = shopAdAmount;
    this.shopAdBackground = shopAdBackground;
    this.shopAdDescription = shopAdDescription;
    this.shopAdImage = shopAdImage;
    this.shopAdTitle = shopAdTitle;
    this.shopAdTop = shopAdTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopCardAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopCardAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root, not the parent, is returned and bound; the
    // parent still supplies layout params before addView attaches it.
    View root = inflater.inflate(R.layout.view_shop_card_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopCardAdBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID that was missing, so only the
    // first absent view is reported.
    missingId: {
      id = R.id.shop_ad_action;
      TextView shopAdAction = ViewBindings.findChildViewById(rootView, id);
      if (shopAdAction == null) {
        break missingId;
      }

      id = R.id.shop_ad_amount;
      TextView shopAdAmount = ViewBindings.findChildViewById(rootView, id);
      if (shopAdAmount == null) {
        break missingId;
      }

      id = R.id.shop_ad_background;
      View shopAdBackground = ViewBindings.findChildViewById(rootView, id);
      if (shopAdBackground == null) {
        break missingId;
      }

      id = R.id.shop_ad_description;
      TextView shopAdDescription = ViewBindings.findChildViewById(rootView, id);
      if (shopAdDescription == null) {
        break missingId;
      }

      id = R.id.shop_ad_image;
      // If the view with ID shop_ad_image is of another type, this assignment throws
      // ClassCastException rather than the missing-view exception; the same holds for each
      // TextView lookup.
      QMUIRadiusImageView2 shopAdImage = ViewBindings.findChildViewById(rootView, id);
      if (shopAdImage == null) {
        break missingId;
      }

      id = R.id.shop_ad_title;
      TextView shopAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopAdTitle == null) {
        break missingId;
      }

      id = R.id.shop_ad_top;
      TextView shopAdTop = ViewBindings.findChildViewById(rootView, id);
      if (shopAdTop == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens only here, after all lookups, so a wrong root
      // type throws ClassCastException.
      return new ViewShopCardAdBinding((ConstraintLayout) rootView, shopAdAction, shopAdAmount,
          shopAdBackground, shopAdDescription, shopAdImage, shopAdTitle, shopAdTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
