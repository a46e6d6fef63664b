/*
 * Binds a confirm-bills screen whose root is a LinearLayout. Its views include a NestedScrollView,
 * house and amount texts, and a project IntegralLayout. inflate reads the layout and calls bind,
 * which finds eight children in order and throws on the first missing one. On success it builds an
 * immutable holder in which contentLayout is the root.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.IntegralLayout;

/**
 * Fields are final and set once, one instance per inflated tree.
 */
public final class ActivityPropertyConfirmBillsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView billsInfoTv;

  @NonNull
  public final RelativeLayout billsLayout;

  @NonNull
  public final TextView billsTv;

  /**
   * Same object as rootView when built by bind.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView houseTitle;

  @NonNull
  public final TextView houseTv;

  @NonNull
  public final IntegralLayout integralLayout;

  @NonNull
  public final NestedScrollView nestedScrollview;

  public ActivityPropertyConfirmBillsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView billsInfoTv,
      @NonNull RelativeLayout billsLayout, @NonNull TextView billsTv,
      @NonNull LinearLayout contentLayout, @NonNull TextView houseTitle, @NonNull TextView houseTv,
      @NonNull IntegralLayout integralLayout, @NonNull NestedScrollView nestedScrollview) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.billsInfoTv = billsInfoTv;
    this.billsLayout = billsLayout;
    this.billsTv = billsTv;
    this.contentLayout = contentLayout;
    this.houseTitle = houseTitle;
    this.houseTv = houseTv;
    this.integralLayout = integralLayout;
    this.nestedScrollview = nestedScrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropertyConfirmBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is added to it with addView after
   * a detached inflate.
   */
  @NonNull
  public static ActivityPropertyConfirmBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_property_confirm_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all eight ids below it. Lookups stop at the first
   * missing one.
   */
  @NonNull
  public static ActivityPropertyConfirmBillsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.bills_info_tv;
      TextView billsInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (billsInfoTv == null) {
        break missingId;
      }

      id = R.id.bills_layout;
      RelativeLayout billsLayout = ViewBindings.findChildViewById(rootView, id);
      if (billsLayout == null) {
        break missingId;
      }

      id = R.id.bills_tv;
      TextView billsTv = ViewBindings.findChildViewById(rootView, id);
      if (billsTv == null) {
        break missingId;
      }

      // The root, cast rather than looked up. This throws ClassCastException for another root type
      // and never takes the missing-id path.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.house_title;
      TextView houseTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseTitle == null) {
        break missingId;
      }

      id = R.id.house_tv;
      TextView houseTv = ViewBindings.findChildViewById(rootView, id);
      if (houseTv == null) {
        break missingId;
      }

      id = R.id.integral_layout;
      IntegralLayout integralLayout = ViewBindings.findChildViewById(rootView, id);
      if (integralLayout == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      return new ActivityPropertyConfirmBillsBinding((LinearLayout) rootView, amountTv, billsInfoTv,
          billsLayout, billsTv, contentLayout, houseTitle, houseTv, integralLayout,
          nestedScrollview);
    }
    // id still holds the failed lookup. For example, a missing house_tv after house_title was
    // found yields a message naming house_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
