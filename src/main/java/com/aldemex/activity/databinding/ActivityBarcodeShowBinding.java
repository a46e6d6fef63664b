/*
 * Wraps the activity_barcode_show layout and exposes the barcode ImageView, the value TextView and
 * the root LinearLayout, which is held both as rootView and as layout. bind looks up the image
 * first, then casts the root, then looks up the text view. The binding is built only when both
 * children exist. A missing child ends bind with a NullPointerException that names its resource
 * id.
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

public final class ActivityBarcodeShowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView barCodeImg;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView valueTv;

  public ActivityBarcodeShowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView barCodeImg, @NonNull LinearLayout layout, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.barCodeImg = barCodeImg;
    this.layout = layout;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root is added to it in the next
    // branch, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_barcode_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeShowBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Lookups run in order and each null result breaks out with id still naming that child, so a
    // missing bar_code_img is reported even when value_tv is also absent.
    missingId: {
      id = R.id.bar_code_img;
      ImageView barCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (barCodeImg == null) {
        break missingId;
      }

      // The root is cast only after the image lookup succeeds, so with a missing image the caller
      // sees the missing-view NullPointerException rather than a ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;
      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // layout and rootView end up as the same LinearLayout instance.
      return new ActivityBarcodeShowBinding((LinearLayout) rootView, barCodeImg, layout, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
