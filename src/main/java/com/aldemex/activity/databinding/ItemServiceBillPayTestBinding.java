/*
 * Inflates or wraps the item_service_bill_pay_test layout and holds its RelativeLayout root plus
 * four required children: a CheckableLinearLayout and three text views. Both inflate overloads
 * hand the new tree to bind. Bind resolves the children by id in declaration order and returns a
 * holder only when every one exists. Otherwise the first absent child ends the search, and the
 * thrown NullPointerException names that child's resource.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CheckableLinearLayout;

public final class ItemServiceBillPayTestBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the app's own CheckableLinearLayout, so the view found under R.id.checkbox must be
   * that class.
   */
  @NonNull
  public final CheckableLinearLayout checkbox;

  @NonNull
  public final TextView complainTextView;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView tvBillMonth;

  public ItemServiceBillPayTestBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckableLinearLayout checkbox, @NonNull TextView complainTextView,
      @NonNull TextView money, @NonNull TextView tvBillMonth) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.complainTextView = complainTextView;
    this.money = money;
    this.tvBillMonth = tvBillMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBillPayTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBillPayTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false to the inflater keeps attachment to one place; with a
    // parent, the root still receives the parent's layout params.
    View root = inflater.inflate(R.layout.item_service_bill_pay_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBillPayTestBinding bind(@NonNull View rootView) {
    // Each lookup sets the id first so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, and that order decides which id is reported. If both money
    // and tvBillMonth are absent, the message names money, because its break happens first.
    missingId: {
      id = R.id.checkbox;
      // findChildViewById is generic, so the result is assigned to the declared type without a
      // visible check; a view of another class under this id fails with ClassCastException at this
      // assignment.
      CheckableLinearLayout checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.complainTextView;
      TextView complainTextView = ViewBindings.findChildViewById(rootView, id);
      if (complainTextView == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tvBillMonth;
      TextView tvBillMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvBillMonth == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ItemServiceBillPayTestBinding((RelativeLayout) rootView, checkbox, complainTextView,
          money, tvBillMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
