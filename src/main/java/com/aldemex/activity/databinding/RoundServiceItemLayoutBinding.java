/*
 * Binds round_service_item_layout, a LinearLayout root holding an item layout, an icon and a
 * label. container is the root itself, taken by cast, while itemLayout, serviceIv and serviceTv
 * are found by id; the first missing one ends binding with an exception that names it. inflate
 * only builds the tree and delegates to bind.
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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.aldemex.activity.R;

public final class RoundServiceItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final QMUILinearLayout itemLayout;

  @NonNull
  public final ImageView serviceIv;

  @NonNull
  public final TextView serviceTv;

  public RoundServiceItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull QMUILinearLayout itemLayout,
      @NonNull ImageView serviceIv, @NonNull TextView serviceTv) {
    this.rootView = rootView;
    this.container = container;
    this.itemLayout = itemLayout;
    this.serviceIv = serviceIv;
    this.serviceTv = serviceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundServiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundServiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout's root; the optional addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.round_service_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundServiceItemLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; e.g. if item_layout and service_iv exist but service_tv is
    // absent, id is R.id.service_tv at the break and the message names it.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.item_layout;
      QMUILinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.service_iv;
      ImageView serviceIv = ViewBindings.findChildViewById(rootView, id);
      if (serviceIv == null) {
        break missingId;
      }

      id = R.id.service_tv;
      TextView serviceTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTv == null) {
        break missingId;
      }

      // All three looked-up views are non-null here, since a null one leaves the block.
      return new RoundServiceItemLayoutBinding((LinearLayout) rootView, container, itemLayout,
          serviceIv, serviceTv);
    }
    // Reached only through a break; getResourceName gives the failing id's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
