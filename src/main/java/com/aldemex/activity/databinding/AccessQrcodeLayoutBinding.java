/*
 * Binds the views of a QR code card layout, namely a title row and text, an arrow, an info area,
 * the QR image with its container and two refresh labels, to final fields. inflate loads the
 * layout and delegates to bind, which looks up each of the eight children by id in order, stops at
 * the first one missing, and reports it through a NullPointerException naming that id.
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

public final class AccessQrcodeLayoutBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final TextView failRefreshTv;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView qrcodeImg;

  @NonNull
  public final ConstraintLayout qrcodeLayout;

  @NonNull
  public final TextView refreshTv;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  public AccessQrcodeLayoutBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull ImageView arrowImg, @NonNull TextView failRefreshTv,
      @NonNull LinearLayout infoLayout, @NonNull ImageView qrcodeImg,
      @NonNull ConstraintLayout qrcodeLayout, @NonNull TextView refreshTv,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.failRefreshTv = failRefreshTv;
    this.infoLayout = infoLayout;
    this.qrcodeImg = qrcodeImg;
    this.qrcodeLayout = qrcodeLayout;
    this.refreshTv = refreshTv;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  /**
   * Narrows the return type of ViewBinding's getRoot to the rounded root class, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only provides layout params, then adds the view on
   * request; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static AccessQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.access_qrcode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessQrcodeLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with that view's id in id.
    int id;
    missingId: {
      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.fail_refresh_tv;
      TextView failRefreshTv = ViewBindings.findChildViewById(rootView, id);
      if (failRefreshTv == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.qrcode_img;
      ImageView qrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImg == null) {
        break missingId;
      }

      id = R.id.qrcode_layout;
      ConstraintLayout qrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      id = R.id.refresh_tv;
      TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Only reached when all eight lookups found their view; the root is cast to the rounded
      // linear layout type and throws if it is another class.
      return new AccessQrcodeLayoutBinding((QMUIRoundLinearLayout) rootView, arrowImg, failRefreshTv,
          infoLayout, qrcodeImg, qrcodeLayout, refreshTv, titleLayout, titleTv);
    }
    // id is the last id tried, so for a tree lacking qrcode_img the message names qrcode_img even
    // if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
