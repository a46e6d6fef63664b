/*
 * Inflates or attaches a layout whose root is a FrameLayout and holds typed references to four of
 * its descendants, including a RateCollectionComponent. Both inflate overloads end in bind, which
 * performs all the lookups. The single-argument form passes a null parent and no attachment, so
 * the root gets no layout params from a parent. The bound views are final and set once, so an
 * instance stays tied to the hierarchy it was bound to.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ratepackage.RateCollectionComponent;

public final class ActivityAccessControlBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RateCollectionComponent rateComponent;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  public ActivityAccessControlBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull RateCollectionComponent rateComponent,
      @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.rateComponent = rateComponent;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the new root rather than the
    // parent, which bind needs; parent still supplies layout params, and attachment is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_access_control, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.rate_component;
      RateCollectionComponent rateComponent = ViewBindings.findChildViewById(rootView, id);
      if (rateComponent == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ActivityAccessControlBinding((FrameLayout) rootView, frameLayout, rateComponent,
          subTitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
