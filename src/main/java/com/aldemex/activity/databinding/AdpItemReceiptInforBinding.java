/*
 * Binds the adp_item_receipt_infor layout, a LinearLayout root holding a single required text view
 * for the total amount. inflate creates the view tree and hands it to bind, which checks the one
 * child and then returns the binding or throws.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class AdpItemReceiptInforBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView totalAmountTv;

  public AdpItemReceiptInforBinding(@NonNull LinearLayout rootView,
      @NonNull TextView totalAmountTv) {
    this.rootView = rootView;
    this.totalAmountTv = totalAmountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpItemReceiptInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpItemReceiptInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. When attachToParent is true the root is added by
    // parent.addView instead, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.adp_item_receipt_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpItemReceiptInforBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.total_amount_tv;
      TextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      return new AdpItemReceiptInforBinding((LinearLayout) rootView, totalAmountTv);
    }
    // With only one lookup, id here can only be R.id.total_amount_tv, so the message always names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
