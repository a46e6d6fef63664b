/*
 * Binds the adp_item_receipt_record row: a RelativeLayout root with four text views and one image
 * view, all required. A binding is created through inflate, which always delegates to bind, or
 * through bind called directly on an existing tree. bind looks up money_tv, more_img,
 * non_inevitable_amount_tv, time_tv and type_tv in that order and stops at the first absent one.
 * So each call reports at most one missing id, even when several are absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class AdpItemReceiptRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView moneyTv;

  /**
   * Declared as ImageView. findChildViewById is generic, so the assignment in bind casts whatever
   * view carries more_img, and a non-ImageView there fails with ClassCastException.
   */
  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final TextView nonInevitableAmountTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView typeTv;

  public AdpItemReceiptRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView moneyTv,
      @NonNull ImageView moreImg, @NonNull TextView nonInevitableAmountTv,
      @NonNull TextView timeTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.moneyTv = moneyTv;
    this.moreImg = moreImg;
    this.nonInevitableAmountTv = nonInevitableAmountTv;
    this.timeTv = timeTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpItemReceiptRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpItemReceiptRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adp_item_receipt_record, parent, false);
    if (attachToParent) {
      // The root is attached here rather than by the inflater, so the value returned is the row
      // root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpItemReceiptRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.more_img;
      ImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.non_inevitable_amount_tv;
      TextView nonInevitableAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (nonInevitableAmountTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      return new AdpItemReceiptRecordBinding((RelativeLayout) rootView, moneyTv, moreImg,
          nonInevitableAmountTv, timeTv, typeTv);
    }
    // Example: if money_tv and more_img resolve but non_inevitable_amount_tv does not, the lookups
    // of time_tv and type_tv are skipped and the message names non_inevitable_amount_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
