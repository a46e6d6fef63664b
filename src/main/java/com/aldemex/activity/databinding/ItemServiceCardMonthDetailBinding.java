/*
 * Inflates or wraps the item_service_card_month_detail layout and keeps its RelativeLayout root
 * and three required text views. The inflate overloads build the tree and pass it to bind. Bind
 * finds the address, time and cost views by id in that order and constructs the holder only when
 * all three exist. A missing one is reported through a NullPointerException carrying its full
 * resource name.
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

public final class ItemServiceCardMonthDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvExpenseAddress;

  @NonNull
  public final TextView tvExpenseTime;

  @NonNull
  public final TextView tvOneBillCost;

  public ItemServiceCardMonthDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvExpenseAddress, @NonNull TextView tvExpenseTime,
      @NonNull TextView tvOneBillCost) {
    this.rootView = rootView;
    this.tvExpenseAddress = tvExpenseAddress;
    this.tvExpenseTime = tvExpenseTime;
    this.tvOneBillCost = tvOneBillCost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCardMonthDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCardMonthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; a non-null parent only lends layout params, and
    // attachToParent true relies on that parent for addView.
    View root = inflater.inflate(R.layout.item_service_card_month_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCardMonthDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets the id first so a missing view can be reported by name.
    int id;
    // Leaving this block early skips the constructor. For example, if only tvOneBillCost is
    // absent, the first two lookups succeed, id ends as R.id.tvOneBillCost, and the message names
    // it.
    missingId: {
      id = R.id.tvExpenseAddress;
      TextView tvExpenseAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseAddress == null) {
        break missingId;
      }

      id = R.id.tvExpenseTime;
      TextView tvExpenseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseTime == null) {
        break missingId;
      }

      id = R.id.tvOneBillCost;
      TextView tvOneBillCost = ViewBindings.findChildViewById(rootView, id);
      if (tvOneBillCost == null) {
        break missingId;
      }

      // The cast requires the root element to be a RelativeLayout; a different root type raises
      // ClassCastException rather than the missing-view error.
      return new ItemServiceCardMonthDetailBinding((RelativeLayout) rootView, tvExpenseAddress,
          tvExpenseTime, tvOneBillCost);
    }
    // getResourceName expects an id that exists in the app's resources, which holds here because
    // each id comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
