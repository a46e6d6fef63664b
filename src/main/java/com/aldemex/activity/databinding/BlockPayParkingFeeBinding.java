/*
 * Holds typed references to the views of the block_pay_parking_fee layout: a pay button, a text
 * view and the root LinearLayout. Both inflate methods end in bind, and callers can also pass an
 * already-inflated view to bind directly. bind checks each required child before it builds the
 * object, so a finished binding never holds a null view.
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

public final class BlockPayParkingFeeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button payFeeButton;

  /**
   * Points to the same object as rootView, because bind fills both fields from the one root view.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView payParkingFeeText;

  public BlockPayParkingFeeBinding(@NonNull LinearLayout rootView, @NonNull Button payFeeButton,
      @NonNull LinearLayout containerLayout, @NonNull TextView payParkingFeeText) {
    this.rootView = rootView;
    this.payFeeButton = payFeeButton;
    this.containerLayout = containerLayout;
    this.payParkingFeeText = payParkingFeeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockPayParkingFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockPayParkingFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left to the next step, so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.block_pay_parking_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockPayParkingFeeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order, btnPayFee first and then tvPayParkingFee. The first one that
    // comes back null leaves the block, so the error names only that view.
    missingId: {
      id = R.id.btnPayFee;
      Button payFeeButton = ViewBindings.findChildViewById(rootView, id);
      if (payFeeButton == null) {
        break missingId;
      }

      // The root itself becomes containerLayout. A root that is not a LinearLayout throws
      // ClassCastException here, but only after btnPayFee has been found.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tvPayParkingFee;
      TextView payParkingFeeText = ViewBindings.findChildViewById(rootView, id);
      if (payParkingFeeText == null) {
        break missingId;
      }

      return new BlockPayParkingFeeBinding((LinearLayout) rootView, payFeeButton, containerLayout,
          payParkingFeeText);
    }
    // This line runs only after a break, and id still holds the failed lookup. For example, a
    // missing tvPayParkingFee gives a message ending in the full resource name, in
    // package:id/tvPayParkingFee form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
