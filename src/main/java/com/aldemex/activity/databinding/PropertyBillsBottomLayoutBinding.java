/*
 * Wraps the property_bills_bottom_layout view tree, whose LinearLayout root holds two buttons and
 * a Space. inflate creates the tree and then calls bind. bind finds the three children by id and
 * builds the binding with them. contentLayout is the root itself rather than a looked-up child, so
 * only the buttons and the Space can be reported missing.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class PropertyBillsBottomLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set from the root in bind, so it is the same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final Button prePayBtn;

  /**
   * Required like the buttons: taking the Space out of the layout makes bind throw, even though a
   * Space draws nothing.
   */
  @NonNull
  public final Space space;

  public PropertyBillsBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull Button payBtn, @NonNull Button prePayBtn,
      @NonNull Space space) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.payBtn = payBtn;
    this.prePayBtn = prePayBtn;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyBillsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyBillsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. When attachToParent is true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.property_bills_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyBillsBottomLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.pay_btn;
      Button payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.pre_pay_btn;
      Button prePayBtn = ViewBindings.findChildViewById(rootView, id);
      if (prePayBtn == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new PropertyBillsBottomLayoutBinding((LinearLayout) rootView, contentLayout, payBtn,
          prePayBtn, space);
    }
    // If pay_btn is found but pre_pay_btn is not, id still holds R.id.pre_pay_btn here and the
    // message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
