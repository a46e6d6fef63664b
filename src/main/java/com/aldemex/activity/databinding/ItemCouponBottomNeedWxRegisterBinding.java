/*
 * Binds the item_coupon_bottom_need_wx_register layout, a FrameLayout root with two required
 * children, btnBindWx and tvCategory. Both inflate overloads hand the root to bind, which either
 * fills the holder or throws.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class ItemCouponBottomNeedWxRegisterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIRoundButton btnBindWx;

  @NonNull
  public final TextView tvCategory;

  /**
   * Stores the views as given, without checking them.
   */
  public ItemCouponBottomNeedWxRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRoundButton btnBindWx, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.btnBindWx = btnBindWx;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBottomNeedWxRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBottomNeedWxRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this returns the FrameLayout root. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_bottom_need_wx_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBottomNeedWxRegisterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // If btn_bind_wx is missing, the break leaves id set to it and tvCategory is never searched.
    // Otherwise id moves on to tvCategory.
    missingId: {
      id = R.id.btn_bind_wx;
      QMUIRoundButton btnBindWx = ViewBindings.findChildViewById(rootView, id);
      if (btnBindWx == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemCouponBottomNeedWxRegisterBinding((FrameLayout) rootView, btnBindWx,
          tvCategory);
    }
    // The resource name of the missing id makes up the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
