/*
 * Wraps comu_action_confirm_footer_layout, a LinearLayout root with an amount text and a pay
 * button. Both inflate overloads finish in bind, which requires pay_amount_tv and then pay_btn to
 * be present, so callers get non-null views or an exception naming the first missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ComuActionConfirmFooterLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView payAmountText;

  @NonNull
  public final Button payButton;

  public ComuActionConfirmFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView payAmountText, @NonNull Button payButton) {
    this.rootView = rootView;
    this.payAmountText = payAmountText;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComuActionConfirmFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container to resolve its layout params against, and it stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComuActionConfirmFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comu_action_confirm_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComuActionConfirmFooterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pay_amount_tv;
      TextView payAmountText = ViewBindings.findChildViewById(rootView, id);
      if (payAmountText == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, and only after both lookups have succeeded.
      return new ComuActionConfirmFooterLayoutBinding((LinearLayout) rootView, payAmountText,
          payButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
