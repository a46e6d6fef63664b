/*
 * Holds the ConstraintLayout root of one layout and ten views inside it, among them image views,
 * text views and two QMUIRoundLinearLayout containers. Both inflate overloads pass the inflated
 * root to bind. bind looks up the ten children in a fixed order and stops at the first one that is
 * absent. Only when all ten are present is the constructor called, so every field of a returned
 * binding is non-null.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

public final class ActivityUnionpayQrcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView bankImg;

  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final ImageView barcodeImg;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView qrcodeImg;

  @NonNull
  public final QMUIRoundLinearLayout qrcodeLayout;

  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final TextView refreshTv;

  @NonNull
  public final QMUIRoundLinearLayout scanLayout;

  /**
   * The constructor checks nothing itself; the non-null guarantee comes from bind, so code calling
   * it directly must supply all eleven views.
   */
  public ActivityUnionpayQrcodeBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView bankImg, @NonNull LinearLayout bankLayout, @NonNull TextView bankNameTv,
      @NonNull ImageView barcodeImg, @NonNull TextView descTv, @NonNull ImageView qrcodeImg,
      @NonNull QMUIRoundLinearLayout qrcodeLayout, @NonNull LinearLayout refreshLayout,
      @NonNull TextView refreshTv, @NonNull QMUIRoundLinearLayout scanLayout) {
    this.root = root;
    this.bankImg = bankImg;
    this.bankLayout = bankLayout;
    this.bankNameTv = bankNameTv;
    this.barcodeImg = barcodeImg;
    this.descTv = descTv;
    this.qrcodeImg = qrcodeImg;
    this.qrcodeLayout = qrcodeLayout;
    this.refreshLayout = refreshLayout;
    this.refreshTv = refreshTv;
    this.scanLayout = scanLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUnionpayQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnionpayQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only provides layout params during inflation. Attaching is done
    // afterwards by addView, so the method can hand the layout's own root to bind.
    View root = inflater.inflate(R.layout.activity_unionpay_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnionpayQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order of the fields. If several ids are absent, only the first in this
      // order is reported, for example bank_img before scan_layout.
      id = R.id.bank_img;
      ImageView bankImg = ViewBindings.findChildViewById(rootView, id);
      if (bankImg == null) {
        break missingId;
      }

      id = R.id.bank_layout;
      LinearLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.bank_name_tv;
      TextView bankNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.barcode_img;
      ImageView barcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImg == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.qrcode_img;
      ImageView qrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImg == null) {
        break missingId;
      }

      id = R.id.qrcode_layout;
      QMUIRoundLinearLayout qrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      LinearLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_tv;
      TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }

      id = R.id.scan_layout;
      QMUIRoundLinearLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException when bind is given a root
      // of another type, even if all ten children were found.
      return new ActivityUnionpayQrcodeBinding((ConstraintLayout) rootView, bankImg, bankLayout,
          bankNameTv, barcodeImg, descTv, qrcodeImg, qrcodeLayout, refreshLayout, refreshTv,
          scanLayout);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the missing view. For example, when only refresh_tv is absent the message ends in
    // id/refresh_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
