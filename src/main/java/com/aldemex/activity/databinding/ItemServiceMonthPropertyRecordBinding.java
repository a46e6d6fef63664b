/*
 * Inflates or wraps the item_service_month_property_record layout and holds its RelativeLayout
 * root and three required text views for expense, status and time. Both inflate overloads end in
 * bind. Bind resolves the three children by id in a fixed order and returns the holder only if
 * none is missing. Otherwise it throws a NullPointerException naming the first child it could not
 * find.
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

public final class ItemServiceMonthPropertyRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvBillExpense;

  @NonNull
  public final TextView tvBillStatus;

  @NonNull
  public final TextView tvBillTime;

  public ItemServiceMonthPropertyRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBillExpense, @NonNull TextView tvBillStatus,
      @NonNull TextView tvBillTime) {
    this.rootView = rootView;
    this.tvBillExpense = tvBillExpense;
    this.tvBillStatus = tvBillStatus;
    this.tvBillTime = tvBillTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceMonthPropertyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceMonthPropertyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, so the inflater's own attach flag is
    // always false; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_service_month_property_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceMonthPropertyRecordBinding bind(@NonNull View rootView) {
    // Each lookup sets the id first so a missing view can be reported by name.
    int id;
    // The first child that is absent wins the report. For example, with tvBillStatus and
    // tvBillTime both absent, id is R.id.tvBillStatus when the block is left, so only that name
    // appears.
    missingId: {
      id = R.id.tvBillExpense;
      TextView tvBillExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvBillExpense == null) {
        break missingId;
      }

      id = R.id.tvBillStatus;
      TextView tvBillStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBillStatus == null) {
        break missingId;
      }

      id = R.id.tvBillTime;
      TextView tvBillTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBillTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ItemServiceMonthPropertyRecordBinding((RelativeLayout) rootView, tvBillExpense,
          tvBillStatus, tvBillTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
