/*
 * Holds typed references to the item_unit_card layout: the ConstraintLayout root, a second field
 * for that same root, and two texts, three images and two round buttons beneath it. inflate builds
 * the tree and calls bind. bind casts the root first, then looks up eight children by id in a
 * fixed order. It returns the holder only when every lookup succeeds; otherwise it throws, naming
 * the first missing id.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class ItemUnitCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView cardNumText;

  @NonNull
  public final ImageView cardTypeIcon;

  @NonNull
  public final QMUIRoundButton detailButton;

  @NonNull
  public final ImageView grayLogoIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final QMUIRoundButton rechargeButton;

  @NonNull
  public final TextView remainText;

  @NonNull
  public final TextView remainValueText;

  public ItemUnitCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull TextView cardNumText, @NonNull ImageView cardTypeIcon,
      @NonNull QMUIRoundButton detailButton, @NonNull ImageView grayLogoIcon,
      @NonNull ImageView moreIcon, @NonNull QMUIRoundButton rechargeButton,
      @NonNull TextView remainText, @NonNull TextView remainValueText) {
    this.rootView = rootView;
    this.layout = layout;
    this.cardNumText = cardNumText;
    this.cardTypeIcon = cardTypeIcon;
    this.detailButton = detailButton;
    this.grayLogoIcon = grayLogoIcon;
    this.moreIcon = moreIcon;
    this.rechargeButton = rechargeButton;
    this.remainText = remainText;
    this.remainValueText = remainValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater only computes layout params from parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_unit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the error after a break names the view that was not found.
    int id;
    missingId: {
      // layout is the root itself rather than a child lookup, so layout and rootView hold the same
      // object. This cast runs before any id is set and throws ClassCastException if the root is
      // another type.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.card_num_tv;
      TextView cardNumText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumText == null) {
        break missingId;
      }

      id = R.id.card_type_tv;
      ImageView cardTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeIcon == null) {
        break missingId;
      }

      id = R.id.detail_tv;
      // A view found under this id that is not a QMUIRoundButton throws ClassCastException on
      // assignment rather than breaking out.
      QMUIRoundButton detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.gray_logo_iv;
      ImageView grayLogoIcon = ViewBindings.findChildViewById(rootView, id);
      if (grayLogoIcon == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.recharge_tv;
      QMUIRoundButton rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      // remainText is found under id remain and remainValueText under remain_tv; they are two
      // separate views.
      id = R.id.remain;
      TextView remainText = ViewBindings.findChildViewById(rootView, id);
      if (remainText == null) {
        break missingId;
      }

      id = R.id.remain_tv;
      TextView remainValueText = ViewBindings.findChildViewById(rootView, id);
      if (remainValueText == null) {
        break missingId;
      }

      // Both the rootView and layout arguments are the same ConstraintLayout instance.
      return new ItemUnitCardBinding((ConstraintLayout) rootView, layout, cardNumText, cardTypeIcon,
          detailButton, grayLogoIcon, moreIcon, rechargeButton, remainText, remainValueText);
    }
    // getResourceName produces the full resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
