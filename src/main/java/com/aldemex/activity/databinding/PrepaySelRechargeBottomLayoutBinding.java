/*
 * Binds the prepay_sel_recharge_bottom_layout, a ConstraintLayout root with three TextViews and a
 * Button. inflate loads it detached and attaches on request, then bind resolves discount_tv,
 * info_tv, recharge_amount_tv and recharge_btn in that order. The first id not found is reported
 * by resource name in a NullPointerException, and the holder is only built when all four views
 * exist.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class PrepaySelRechargeBottomLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView rechargeAmountTv;

  @NonNull
  public final Button rechargeBtn;

  public PrepaySelRechargeBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountTv, @NonNull TextView infoTv,
      @NonNull TextView rechargeAmountTv, @NonNull Button rechargeBtn) {
    this.rootView = rootView;
    this.discountTv = discountTv;
    this.infoTv = infoTv;
    this.rechargeAmountTv = rechargeAmountTv;
    this.rechargeBtn = rechargeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepaySelRechargeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaySelRechargeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prepay_sel_recharge_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaySelRechargeBottomLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the shared throw after the labeled block can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.recharge_amount_tv;
      TextView rechargeAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAmountTv == null) {
        break missingId;
      }

      id = R.id.recharge_btn;
      // The result is typed to Button; a view of another class under recharge_btn would throw
      // ClassCastException here instead of the missing-view error.
      Button rechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBtn == null) {
        break missingId;
      }

      return new PrepaySelRechargeBottomLayoutBinding((ConstraintLayout) rootView, discountTv,
          infoTv, rechargeAmountTv, rechargeBtn);
    }
    // For example, with discount_tv and info_tv present but recharge_amount_tv absent, id is
    // R.id.recharge_amount_tv here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
