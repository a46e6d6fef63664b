/*
 * Binds beizi_ad_view to a holder with a ConstraintLayout root, a QMUIRoundFrameLayout and an
 * image view of type SaveQMUIRadiusImageView2. inflate delegates to bind. bind finds both children
 * by id in order and reports the first missing one by resource name.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class BeiziAdViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundFrameLayout adImageLayout;

  @NonNull
  public final SaveQMUIRadiusImageView2 image;

  public BeiziAdViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundFrameLayout adImageLayout, @NonNull SaveQMUIRadiusImageView2 image) {
    this.rootView = rootView;
    this.adImageLayout = adImageLayout;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeiziAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeiziAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.beizi_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeiziAdViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If ad_image_layout is missing, id still holds R.id.ad_image_layout at the break and the
    // image lookup never runs.
    missingId: {
      id = R.id.ad_image_layout;
      QMUIRoundFrameLayout adImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (adImageLayout == null) {
        break missingId;
      }

      id = R.id.image;
      // The view with id image must be a SaveQMUIRadiusImageView2. findChildViewById returns it
      // through a generic cast, so a different type fails with ClassCastException on this
      // assignment.
      SaveQMUIRadiusImageView2 image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new BeiziAdViewBinding((ConstraintLayout) rootView, adImageLayout, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
