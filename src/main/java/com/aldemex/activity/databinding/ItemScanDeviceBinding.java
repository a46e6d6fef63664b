/*
 * Binds the item_scan_device row: a LinearLayout root with an ImageView icon, a
 * LottieAnimationView icon and a label TextView. inflate creates the views and hands the root to
 * bind. bind finds the three children by id in the order normal icon, opening icon, text, and
 * throws a NullPointerException naming the first one that is absent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

public final class ItemScanDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView normalIcon;

  /**
   * The binding sets no visibility on either icon, so the code using it must choose whether
   * normalIcon or openingIcon is shown.
   */
  @NonNull
  public final LottieAnimationView openingIcon;

  @NonNull
  public final TextView text;

  public ItemScanDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView normalIcon,
      @NonNull LottieAnimationView openingIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.normalIcon = normalIcon;
    this.openingIcon = openingIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scan_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_normal;
      ImageView normalIcon = ViewBindings.findChildViewById(rootView, id);
      if (normalIcon == null) {
        break missingId;
      }

      id = R.id.icon_opening;
      LottieAnimationView openingIcon = ViewBindings.findChildViewById(rootView, id);
      if (openingIcon == null) {
        break missingId;
      }

      // The plain id text is searched for only inside rootView, so the row's own label is the one
      // found.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new ItemScanDeviceBinding((LinearLayout) rootView, normalIcon, openingIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
