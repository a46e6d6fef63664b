/*
 * Wraps coupon_select_head_layout, a QMUIRoundRelativeLayout root with an image and a name text.
 * bind resolves img and then name_tv, and returns a binding only when both exist. The first absent
 * one is named in the thrown NullPointerException.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.aldemex.activity.R;

public final class CouponSelectHeadLayoutBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundRelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameText;

  public CouponSelectHeadLayoutBinding(@NonNull QMUIRoundRelativeLayout rootView,
      @NonNull ImageView image, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.image = image;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public QMUIRoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponSelectHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the caller must add the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponSelectHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and addView below does the
    // attaching, which fails with a null parent.
    View root = inflater.inflate(R.layout.coupon_select_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponSelectHeadLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a QMUIRoundRelativeLayout; otherwise
      // ClassCastException is thrown after both lookups succeed.
      return new CouponSelectHeadLayoutBinding((QMUIRoundRelativeLayout) rootView, image, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
