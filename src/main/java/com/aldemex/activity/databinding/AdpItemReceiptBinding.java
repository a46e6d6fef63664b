/*
 * Wraps the adp_item_receipt row layout, whose root is a RelativeLayout, and exposes its check box
 * and four text views as final fields. Both inflate overloads lead into bind, which is also the
 * entry point for a row that is already inflated. bind resolves the five children in declaration
 * order. It either returns a fully populated binding or throws a NullPointerException carrying the
 * resource name of the first id it could not find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class AdpItemReceiptBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nonInevitableAmountTv;

  @NonNull
  public final TextView timeTv;

  public AdpItemReceiptBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView moneyTv, @NonNull TextView nameTv, @NonNull TextView nonInevitableAmountTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.moneyTv = moneyTv;
    this.nameTv = nameTv;
    this.nonInevitableAmountTv = nonInevitableAmountTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpItemReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpItemReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adp_item_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpItemReceiptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // findChildViewById searches only beneath rootView, so an id placed on the root itself would
      // not be found here.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.non_inevitable_amount_tv;
      TextView nonInevitableAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (nonInevitableAmountTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new AdpItemReceiptBinding((RelativeLayout) rootView, checkBox, moneyTv, nameTv,
          nonInevitableAmountTv, timeTv);
    }
    // Example: with check_box and money_tv present but name_tv absent, id equals R.id.name_tv at
    // the break and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
