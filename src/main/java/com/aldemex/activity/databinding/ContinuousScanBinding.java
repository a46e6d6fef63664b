/*
 * Wraps continuous_scan, a FrameLayout root holding a DecoratedBarcodeView, and exposes that
 * scanner view plus the root. bind looks up decoratedBarcodeView and throws a NullPointerException
 * naming it if absent. Otherwise it builds the binding, in which rootView and rootLayout are the
 * same FrameLayout.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.aldemex.activity.R;

public final class ContinuousScanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final FrameLayout rootLayout;

  public ContinuousScanBinding(@NonNull FrameLayout rootView,
      @NonNull DecoratedBarcodeView barcodeView, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinuousScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContinuousScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in the inflater call; attaching is done by addView afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.continuous_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinuousScanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.decoratedBarcodeView;
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      // The cast runs after the barcode view is found, so a missing view is reported before a
      // wrong root type would raise ClassCastException.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ContinuousScanBinding((FrameLayout) rootView, barcodeView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
