/*
 * Wraps the views of the layout_scan_qr_widget layout in typed final fields, so callers reach the
 * text view, the image and the root without repeated lookups. Both inflate overloads end in bind,
 * and bind can also be called directly on a root that is already inflated. bind resolves each
 * child by id and stops at the first one it cannot find. The finished object only holds
 * references, so getRoot returns the same root view on every call.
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

public final class LayoutScanQrWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final ImageView scanQrIv;

  /**
   * Refers to the root view itself, not to a child: bind passes the same cast root for both this
   * field and rootView.
   */
  @NonNull
  public final LinearLayout scanQrWidgetLayout;

  public LayoutScanQrWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView infoTv,
      @NonNull ImageView scanQrIv, @NonNull LinearLayout scanQrWidgetLayout) {
    this.rootView = rootView;
    this.infoTv = infoTv;
    this.scanQrIv = scanQrIv;
    this.scanQrWidgetLayout = scanQrWidgetLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanQrWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanQrWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_scan_qr_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanQrWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the view that was not found.
    missingId: {
      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.scan_qr_iv;
      ImageView scanQrIv = ViewBindings.findChildViewById(rootView, id);
      if (scanQrIv == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by cast; a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout scanQrWidgetLayout = (LinearLayout) rootView;

      return new LayoutScanQrWidgetBinding((LinearLayout) rootView, infoTv, scanQrIv,
          scanQrWidgetLayout);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
