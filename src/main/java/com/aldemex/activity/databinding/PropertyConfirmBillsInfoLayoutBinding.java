/*
 * Provides typed fields for the property_confirm_bills_info_layout tree: a ConstraintLayout root
 * with two text views. bind searches the root for amount_tv and then name_tv. It either returns a
 * binding holding both views or throws, naming the first one that is absent. inflate inflates the
 * layout and forwards the result to bind.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class PropertyConfirmBillsInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView nameTv;

  public PropertyConfirmBillsInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyConfirmBillsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyConfirmBillsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout params. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.property_confirm_bills_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyConfirmBillsInfoLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked before name_tv, so when both are absent only amount_tv is reported.
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another type throws ClassCastException rather
      // than the missing-view error.
      return new PropertyConfirmBillsInfoLayoutBinding((ConstraintLayout) rootView, amountTv,
          nameTv);
    }
    // If name_tv is the one absent, id holds R.id.name_tv here and the exception message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
