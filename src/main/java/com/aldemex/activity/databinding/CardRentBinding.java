/*
 * Binds the card_rent layout, a ConstraintLayout root holding a QMUI round button, an inner
 * MaterialCardView, a QMUI radius image and title, content, info, price and "more" text views. The
 * no-parent inflate delegates to the three-argument inflate, which inflates the layout, optionally
 * attaches it and then calls bind. bind is also used on its own when a view was inflated
 * elsewhere. It returns a filled binding or throws, naming the first missing view.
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

import com.google.android.material.card.MaterialCardView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

@SuppressWarnings("all")
public final class CardRentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton button;

  @NonNull
  public final MaterialCardView contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final QMUIRadiusImageView2 image;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views as given without checking them. Only bind guarantees that they all come from
   * one matching layout.
   */
  public CardRentBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton button,
      @NonNull MaterialCardView contentLayout, @NonNull TextView contentText,
      @NonNull QMUIRadiusImageView2 image, @NonNull TextView infoText, @NonNull TextView moreText,
      @NonNull TextView priceText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.image = image;
    this.infoText = infoText;
    this.moreText = moreText;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false), so the result is unattached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params can be generated for the root, but attaching waits
    // until after inflation. Setting attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.card_rent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btn, content_layout, content_tv, image, info_tv, more_tv,
    // price_tv, title_tv. The first one that finds nothing breaks out with id still set to it. If
    // both image and price_tv are absent, only image is reported.
    missingId: {
      id = R.id.btn;
      QMUIRoundButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content_layout;
      MaterialCardView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.image;
      QMUIRadiusImageView2 image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is cast to ConstraintLayout, and a
      // root of any other type throws ClassCastException here.
      return new CardRentBinding((ConstraintLayout) rootView, button, contentLayout, contentText,
          image, infoText, moreText, priceText, titleText);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
