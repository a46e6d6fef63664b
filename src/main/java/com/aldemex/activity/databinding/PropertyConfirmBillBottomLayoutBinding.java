/*
 * Holds the ConstraintLayout root of property_confirm_bill_bottom_layout together with a button
 * and two text views inside it. inflate produces the tree and passes it to bind, which resolves
 * pay_btn, tips_tv and total_tv in that order. It constructs the binding only when all three
 * exist. The pay_btn id also appears in the bills bottom layout, but lookups only search under the
 * root they are given, so each binding gets its own button.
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

public final class PropertyConfirmBillBottomLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView totalTv;

  public PropertyConfirmBillBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button payBtn, @NonNull TextView tipsTv, @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.payBtn = payBtn;
    this.tipsTv = tipsTv;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyConfirmBillBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyConfirmBillBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the addView below. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.property_confirm_bill_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyConfirmBillBottomLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This view is resolved first, so if it is absent, the error names it even when the text
      // views are also missing.
      id = R.id.pay_btn;
      Button payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, once all three
      // children were found.
      return new PropertyConfirmBillBottomLayoutBinding((ConstraintLayout) rootView, payBtn, tipsTv,
          totalTv);
    }
    // When total_tv alone is absent, id is R.id.total_tv at this point and its full resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
