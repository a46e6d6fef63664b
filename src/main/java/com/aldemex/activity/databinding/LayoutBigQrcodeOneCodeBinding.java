/*
 * Binds the layout_big_qrcode_one_code layout, a ConstraintLayout root with two ImageViews,
 * image_logo and qrcode. inflate builds the tree and optionally attaches it, then bind looks up
 * both images in turn and packages them with the root. Lookup order sets which id an error
 * reports, because the first absent child stops the search.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class LayoutBigQrcodeOneCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView qrcodeImage;

  public LayoutBigQrcodeOneCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoImage, @NonNull ImageView qrcodeImage) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.qrcodeImage = qrcodeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBigQrcodeOneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBigQrcodeOneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root. The addView below then does
    // the attaching, keeping the two steps apart.
    View root = inflater.inflate(R.layout.layout_big_qrcode_one_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBigQrcodeOneCodeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The qrcode id also appears in LayoutBigQrcodeBinding, but the search is scoped to this
      // rootView's children, so here it resolves within this layout only.
      id = R.id.qrcode;
      ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      return new LayoutBigQrcodeOneCodeBinding((ConstraintLayout) rootView, logoImage, qrcodeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
