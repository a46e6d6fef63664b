/*
 * Wraps coupon_select_item_layout, a QMUIRoundLinearLayout root with one image and five text views
 * for info, name, price, time and type. inflate produces the root, and bind resolves img, info_tv,
 * name_tv, price_tv, time_tv and type_tv in that order, stopping at the first missing one. Once
 * the constructor returns, each of the six child fields is non-null.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

public final class CouponSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  public CouponSelectItemLayoutBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull ImageView image, @NonNull TextView infoText, @NonNull TextView nameText,
      @NonNull TextView priceText, @NonNull TextView timeText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.image = image;
    this.infoText = infoText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.timeText = timeText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in the inflater call, and parent only supplies layout params;
    // with attachToParent true, the root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.coupon_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponSelectItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order listed, so with both price_tv and type_tv missing the error names
    // price_tv, and type_tv is reported only once price_tv is found.
    missingId: {
      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups pass; a root of another type then throws
      // ClassCastException instead of the missing-view exception.
      return new CouponSelectItemLayoutBinding((QMUIRoundLinearLayout) rootView, image, infoText,
          nameText, priceText, timeText, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
