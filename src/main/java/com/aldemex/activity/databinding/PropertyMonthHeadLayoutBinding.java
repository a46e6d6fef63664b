/*
 * Gives typed access to the property_month_head_layout tree: a RelativeLayout root and fifteen
 * required descendants, made up of text views, linear and relative layouts, and plain View
 * dividers. inflate creates the tree and always finishes in bind, which resolves the fifteen ids
 * one after another. It returns a binding only when each of them was found. Each lookup searches
 * the whole subtree under the root, so views nested inside the layouts are found directly, without
 * going through their container fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class PropertyMonthHeadLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView billsMonthDayTv;

  @NonNull
  public final TextView billsMonthTv;

  /**
   * Declared as plain View, so any view class with id horizontal_divide satisfies the lookup; only
   * its presence is checked.
   */
  @NonNull
  public final View horizontalDivide;

  /**
   * The view with id month_layout must be a LinearLayout, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final TextView payBillsInfoTv;

  @NonNull
  public final TextView payBillsTv;

  /**
   * Like the other divider fields, typed as View, so bind only checks that a view with this id
   * exists.
   */
  @NonNull
  public final View statusDivideView;

  @NonNull
  public final TextView statusInfoTv;

  /**
   * Held as a RelativeLayout, so the view with id status_layout must be that class for bind to
   * succeed.
   */
  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final TextView totalBillsInfoTv;

  @NonNull
  public final TextView totalBillsTv;

  @NonNull
  public final TextView unpaidBillsInfoTv;

  /**
   * Needs a LinearLayout under unpaid_bills_layout; any other class makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final LinearLayout unpaidBillsLayout;

  @NonNull
  public final TextView unpaidBillsTv;

  @NonNull
  public final View verticalDivide;

  /**
   * Takes the fifteen views in the same order bind finds them, which is alphabetical by id. A new
   * view has to appear as a field, as a parameter here and as a lookup in bind for the three to
   * stay in step.
   */
  public PropertyMonthHeadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView billsMonthDayTv, @NonNull TextView billsMonthTv,
      @NonNull View horizontalDivide, @NonNull LinearLayout monthLayout,
      @NonNull TextView payBillsInfoTv, @NonNull TextView payBillsTv,
      @NonNull View statusDivideView, @NonNull TextView statusInfoTv,
      @NonNull RelativeLayout statusLayout, @NonNull TextView totalBillsInfoTv,
      @NonNull TextView totalBillsTv, @NonNull TextView unpaidBillsInfoTv,
      @NonNull LinearLayout unpaidBillsLayout, @NonNull TextView unpaidBillsTv,
      @NonNull View verticalDivide) {
    this.rootView = rootView;
    this.billsMonthDayTv = billsMonthDayTv;
    this.billsMonthTv = billsMonthTv;
    this.horizontalDivide = horizontalDivide;
    this.monthLayout = monthLayout;
    this.payBillsInfoTv = payBillsInfoTv;
    this.payBillsTv = payBillsTv;
    this.statusDivideView = statusDivideView;
    this.statusInfoTv = statusInfoTv;
    this.statusLayout = statusLayout;
    this.totalBillsInfoTv = totalBillsInfoTv;
    this.totalBillsTv = totalBillsTv;
    this.unpaidBillsInfoTv = unpaidBillsInfoTv;
    this.unpaidBillsLayout = unpaidBillsLayout;
    this.unpaidBillsTv = unpaidBillsTv;
    this.verticalDivide = verticalDivide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyMonthHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached, and the caller must add getRoot()
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyMonthHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.property_month_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyMonthHeadLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The fifteen lookups run from bills_month_day_tv to vertical_divide. The first absent id ends
    // the search, so later absent ones are not reported until the earlier one is present.
    missingId: {
      id = R.id.bills_month_day_tv;
      TextView billsMonthDayTv = ViewBindings.findChildViewById(rootView, id);
      if (billsMonthDayTv == null) {
        break missingId;
      }

      id = R.id.bills_month_tv;
      TextView billsMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (billsMonthTv == null) {
        break missingId;
      }

      id = R.id.horizontal_divide;
      // findChildViewById is generic, so the result is assigned to View here with no cast to a
      // narrower type, and any view class at this id is accepted.
      View horizontalDivide = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivide == null) {
        break missingId;
      }

      id = R.id.month_layout;
      LinearLayout monthLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.pay_bills_info_tv;
      TextView payBillsInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (payBillsInfoTv == null) {
        break missingId;
      }

      id = R.id.pay_bills_tv;
      TextView payBillsTv = ViewBindings.findChildViewById(rootView, id);
      if (payBillsTv == null) {
        break missingId;
      }

      id = R.id.status_divide_view;
      View statusDivideView = ViewBindings.findChildViewById(rootView, id);
      if (statusDivideView == null) {
        break missingId;
      }

      id = R.id.status_info_tv;
      TextView statusInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (statusInfoTv == null) {
        break missingId;
      }

      id = R.id.status_layout;
      RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.total_bills_info_tv;
      TextView totalBillsInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (totalBillsInfoTv == null) {
        break missingId;
      }

      id = R.id.total_bills_tv;
      TextView totalBillsTv = ViewBindings.findChildViewById(rootView, id);
      if (totalBillsTv == null) {
        break missingId;
      }

      id = R.id.unpaid_bills_info_tv;
      TextView unpaidBillsInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (unpaidBillsInfoTv == null) {
        break missingId;
      }

      id = R.id.unpaid_bills_layout;
      LinearLayout unpaidBillsLayout = ViewBindings.findChildViewById(rootView, id);
      if (unpaidBillsLayout == null) {
        break missingId;
      }

      id = R.id.unpaid_bills_tv;
      TextView unpaidBillsTv = ViewBindings.findChildViewById(rootView, id);
      if (unpaidBillsTv == null) {
        break missingId;
      }

      id = R.id.vertical_divide;
      View verticalDivide = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivide == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another type throws ClassCastException here, after all
      // fifteen children were already found.
      return new PropertyMonthHeadLayoutBinding((RelativeLayout) rootView, billsMonthDayTv,
          billsMonthTv, horizontalDivide, monthLayout, payBillsInfoTv, payBillsTv, statusDivideView,
          statusInfoTv, statusLayout, totalBillsInfoTv, totalBillsTv, unpaidBillsInfoTv,
          unpaidBillsLayout, unpaidBillsTv, verticalDivide);
    }
    // For example, if every view up to pay_bills_tv is present but status_divide_view is absent,
    // id holds R.id.status_divide_view and its full resource name,
    // "<package>:id/status_divide_view", ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
