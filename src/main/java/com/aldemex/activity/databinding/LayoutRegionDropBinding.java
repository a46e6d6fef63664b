/*
 * Binds the region dropdown layout: a QMUILinearLayout root with a drop image and a text view for
 * the phone region. The inflate overloads inflate the layout and call bind. bind resolves the
 * image and then the text by id, and returns a binding only when both exist; otherwise it throws
 * NullPointerException naming the first missing id.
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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.aldemex.activity.R;

public final class LayoutRegionDropBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final ImageView imageDrop;

  @NonNull
  public final TextView textPhoneRegion;

  public LayoutRegionDropBinding(@NonNull QMUILinearLayout rootView,
      @NonNull ImageView imageDrop, @NonNull TextView textPhoneRegion) {
    this.rootView = rootView;
    this.imageDrop = imageDrop;
    this.textPhoneRegion = textPhoneRegion;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegionDropBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegionDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_region_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegionDropBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.image_drop;
      ImageView imageDrop = ViewBindings.findChildViewById(rootView, id);
      if (imageDrop == null) {
        break missingId;
      }

      // Searched only after image_drop is found; if both are missing, the error names image_drop.
      id = R.id.text_phone_region;
      TextView textPhoneRegion = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneRegion == null) {
        break missingId;
      }

      // The root must be a QMUILinearLayout, or the cast throws ClassCastException.
      return new LayoutRegionDropBinding((QMUILinearLayout) rootView, imageDrop, textPhoneRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
