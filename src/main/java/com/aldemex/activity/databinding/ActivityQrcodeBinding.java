/*
 * Gives typed access to the fifteen required child views of the activity_qrcode layout plus its
 * LinearLayout root. The children are three QMUIRoundConstraintLayout containers, eight image
 * views, three text views and one inner LinearLayout. Both inflate overloads create the view tree
 * and pass its root to bind. bind looks up each child in one fixed sequence, stops at the first
 * absent one and throws with its resource name. A caller therefore never receives an instance from
 * bind with a null field. The constructor only stores references and performs no checks of its
 * own.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class ActivityQrcodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRoundConstraintLayout QRCodeRoundLl;

  @NonNull
  public final ImageView bleArrow;

  @NonNull
  public final LinearLayout codeLy;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageBle;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageTips;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final QMUIRoundConstraintLayout layoutOpenDoor;

  @NonNull
  public final QMUIRoundConstraintLayout layoutUnionPay;

  @NonNull
  public final TextView textBle;

  @NonNull
  public final TextView textBottomTips;

  @NonNull
  public final TextView tipTv1;

  @NonNull
  public final ImageView unionArrow;

  @NonNull
  public final ImageView unionIcon;

  /**
   * Arguments must follow the field order bind uses; several share a type, so swapping two
   * ImageView or QMUIRoundConstraintLayout arguments still compiles but binds the wrong views.
   */
  public ActivityQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundConstraintLayout QRCodeRoundLl, @NonNull ImageView bleArrow,
      @NonNull LinearLayout codeLy, @NonNull ImageView imageBack, @NonNull ImageView imageBle,
      @NonNull ImageView imageLogo, @NonNull ImageView imageTips, @NonNull ImageView ivQrCode,
      @NonNull QMUIRoundConstraintLayout layoutOpenDoor,
      @NonNull QMUIRoundConstraintLayout layoutUnionPay, @NonNull TextView textBle,
      @NonNull TextView textBottomTips, @NonNull TextView tipTv1, @NonNull ImageView unionArrow,
      @NonNull ImageView unionIcon) {
    this.rootView = rootView;
    this.QRCodeRoundLl = QRCodeRoundLl;
    this.bleArrow = bleArrow;
    this.codeLy = codeLy;
    this.imageBack = imageBack;
    this.imageBle = imageBle;
    this.imageLogo = imageLogo;
    this.imageTips = imageTips;
    this.ivQrCode = ivQrCode;
    this.layoutOpenDoor = layoutOpenDoor;
    this.layoutUnionPay = layoutUnionPay;
    this.textBle = textBle;
    this.textBottomTips = textBottomTips;
    this.tipTv1 = tipTv1;
    this.unionArrow = unionArrow;
    this.unionIcon = unionIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the whole inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root, not parent, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order here decides which id is reported when several views are absent: if both
      // QRCodeRoundLl and union_icon are missing, only QRCodeRoundLl is named.
      id = R.id.QRCodeRoundLl;
      // findChildViewById returns null rather than throwing when no view under the root carries
      // the id.
      QMUIRoundConstraintLayout QRCodeRoundLl = ViewBindings.findChildViewById(rootView, id);
      if (QRCodeRoundLl == null) {
        break missingId;
      }

      id = R.id.ble_arrow;
      ImageView bleArrow = ViewBindings.findChildViewById(rootView, id);
      if (bleArrow == null) {
        break missingId;
      }

      id = R.id.code_ly;
      LinearLayout codeLy = ViewBindings.findChildViewById(rootView, id);
      if (codeLy == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_ble;
      ImageView imageBle = ViewBindings.findChildViewById(rootView, id);
      if (imageBle == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_tips;
      ImageView imageTips = ViewBindings.findChildViewById(rootView, id);
      if (imageTips == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // layout_open_door and layout_union_pay share a type with QRCodeRoundLl, so each is told
      // apart only by its id.
      id = R.id.layout_open_door;
      QMUIRoundConstraintLayout layoutOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenDoor == null) {
        break missingId;
      }

      id = R.id.layout_union_pay;
      QMUIRoundConstraintLayout layoutUnionPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnionPay == null) {
        break missingId;
      }

      id = R.id.text_ble;
      TextView textBle = ViewBindings.findChildViewById(rootView, id);
      if (textBle == null) {
        break missingId;
      }

      id = R.id.text_bottom_tips;
      TextView textBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (textBottomTips == null) {
        break missingId;
      }

      id = R.id.tipTv1;
      TextView tipTv1 = ViewBindings.findChildViewById(rootView, id);
      if (tipTv1 == null) {
        break missingId;
      }

      id = R.id.union_arrow;
      ImageView unionArrow = ViewBindings.findChildViewById(rootView, id);
      if (unionArrow == null) {
        break missingId;
      }

      id = R.id.union_icon;
      ImageView unionIcon = ViewBindings.findChildViewById(rootView, id);
      if (unionIcon == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityQrcodeBinding((LinearLayout) rootView, QRCodeRoundLl, bleArrow, codeLy,
          imageBack, imageBle, imageLogo, imageTips, ivQrCode, layoutOpenDoor, layoutUnionPay,
          textBle, textBottomTips, tipTv1, unionArrow, unionIcon);
    }
    // id still holds the value assigned just before the failing lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
