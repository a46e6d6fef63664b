/*
 * Wraps a bills screen whose root is a NestedScrollView by looking up each child view once and
 * keeping it in a public final field, so calling code reads views without repeated lookups.
 * Control runs one way: either inflate overload reads the layout and hands the root to bind, which
 * finds each required child in a fixed order and only then calls the constructor. If any child is
 * missing, bind throws instead of returning a partly filled object. The fields never change after
 * construction, and payBills and rootView hold the same root object.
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
import com.aldemex.activity.common.widget.view.ScrollExpandableListView;

/**
 * Each instance belongs to one inflated view tree, and its fields are fixed once the constructor
 * returns. Make a new binding for each new inflation rather than reusing an old one.
 */
public final class ActivityPropertyBillsBinding implements ViewBinding {
  /**
   * Outermost view of the tree, returned by getRoot and passed to Activity.setContentView or added
   * to a parent.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout allBillsLl;

  @NonNull
  public final TextView autoPayTv;

  @NonNull
  public final LinearLayout billsLl;

  @NonNull
  public final TextView billsMonthDayTv;

  @NonNull
  public final TextView billsMonthTv;

  @NonNull
  public final View divide;

  @NonNull
  public final View divideView;

  @NonNull
  public final ScrollExpandableListView expandListView;

  @NonNull
  public final View horizontalDivide;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout monthBillLl;

  @NonNull
  public final LinearLayout monthLayout;

  /**
   * When built by bind, this is the same NestedScrollView as rootView, not a separate child, so
   * changes through either field act on one view.
   */
  @NonNull
  public final NestedScrollView payBills;

  @NonNull
  public final TextView payBillsInfoTv;

  @NonNull
  public final TextView payBillsTv;

  @NonNull
  public final LinearLayout payBtnRl;

  @NonNull
  public final RelativeLayout payRl;

  @NonNull
  public final TextView prePayTv;

  @NonNull
  public final TextView projectAddressTv;

  @NonNull
  public final View statusDivideView;

  @NonNull
  public final TextView statusInfoTv;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final TextView totalBillsInfoTv;

  @NonNull
  public final TextView totalBillsTv;

  @NonNull
  public final TextView unpaidBillsInfoTv;

  @NonNull
  public final LinearLayout unpaidBillsLayout;

  @NonNull
  public final TextView unpaidBillsTv;

  @NonNull
  public final View verticalDivide;

  @NonNull
  public final TextView viewOldBillTv;

  /**
   * Only stores its arguments and checks none of them. Code that calls it directly rather than
   * through bind must pass views from one tree, with rootView as their ancestor.
   */
  public ActivityPropertyBillsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout allBillsLl, @NonNull TextView autoPayTv, @NonNull LinearLayout billsLl,
      @NonNull TextView billsMonthDayTv, @NonNull TextView billsMonthTv, @NonNull View divide,
      @NonNull View divideView, @NonNull ScrollExpandableListView expandListView,
      @NonNull View horizontalDivide, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout monthBillLl, @NonNull LinearLayout monthLayout,
      @NonNull NestedScrollView payBills, @NonNull TextView payBillsInfoTv,
      @NonNull TextView payBillsTv, @NonNull LinearLayout payBtnRl,
      @NonNull RelativeLayout payRl, @NonNull TextView prePayTv,
      @NonNull TextView projectAddressTv, @NonNull View statusDivideView,
      @NonNull TextView statusInfoTv, @NonNull RelativeLayout statusLayout,
      @NonNull TextView totalBillsInfoTv, @NonNull TextView totalBillsTv,
      @NonNull TextView unpaidBillsInfoTv, @NonNull LinearLayout unpaidBillsLayout,
      @NonNull TextView unpaidBillsTv, @NonNull View verticalDivide,
      @NonNull TextView viewOldBillTv) {
    this.rootView = rootView;
    this.allBillsLl = allBillsLl;
    this.autoPayTv = autoPayTv;
    this.billsLl = billsLl;
    this.billsMonthDayTv = billsMonthDayTv;
    this.billsMonthTv = billsMonthTv;
    this.divide = divide;
    this.divideView = divideView;
    this.expandListView = expandListView;
    this.horizontalDivide = horizontalDivide;
    this.linearLayout = linearLayout;
    this.monthBillLl = monthBillLl;
    this.monthLayout = monthLayout;
    this.payBills = payBills;
    this.payBillsInfoTv = payBillsInfoTv;
    this.payBillsTv = payBillsTv;
    this.payBtnRl = payBtnRl;
    this.payRl = payRl;
    this.prePayTv = prePayTv;
    this.projectAddressTv = projectAddressTv;
    this.statusDivideView = statusDivideView;
    this.statusInfoTv = statusInfoTv;
    this.statusLayout = statusLayout;
    this.totalBillsInfoTv = totalBillsInfoTv;
    this.totalBillsTv = totalBillsTv;
    this.unpaidBillsInfoTv = unpaidBillsInfoTv;
    this.unpaidBillsLayout = unpaidBillsLayout;
    this.unpaidBillsTv = unpaidBillsTv;
    this.verticalDivide = verticalDivide;
    this.viewOldBillTv = viewOldBillTv;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get scroll methods without
   * a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent; use this form
   * for an activity's content view.
   */
  @NonNull
  public static ActivityPropertyBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView fails with a
   * NullPointerException.
   */
  @NonNull
  public static ActivityPropertyBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but always false for attach, so it can build layout params from
    // the parent's type without adding the view. The code then adds the view itself only when
    // asked.
    View root = inflater.inflate(R.layout.activity_property_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen in bind, so a view inflated here and a view inflated elsewhere are checked by
    // the same rules.
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView that holds every required id below it, or this throws.
   * Lookups run one at a time in the order written. The first id that returns null stops the
   * search, so the error names only that id, even if later ones are missing too.
   */
  @NonNull
  public static ActivityPropertyBillsBinding bind(@NonNull View rootView) {
    int id;
    // Any break in this labeled block jumps past the return to the throw below. The variable id
    // still holds the id whose lookup just failed, which is why id is declared outside the block
    // and set before each search.
    missingId: {
      id = R.id.all_bills_ll;
      // findChildViewById searches the views under rootView and returns null when nothing has the
      // id. It does not check a null result against the declared type, so a view of the wrong
      // class fails later with a ClassCastException here, not with the missing-id error.
      LinearLayout allBillsLl = ViewBindings.findChildViewById(rootView, id);
      if (allBillsLl == null) {
        break missingId;
      }

      id = R.id.auto_pay_tv;
      TextView autoPayTv = ViewBindings.findChildViewById(rootView, id);
      if (autoPayTv == null) {
        break missingId;
      }

      id = R.id.bills_ll;
      LinearLayout billsLl = ViewBindings.findChildViewById(rootView, id);
      if (billsLl == null) {
        break missingId;
      }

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

      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.divide_view;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.expand_list_view;
      ScrollExpandableListView expandListView = ViewBindings.findChildViewById(rootView, id);
      if (expandListView == null) {
        break missingId;
      }

      id = R.id.horizontal_divide;
      View horizontalDivide = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivide == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.month_bill_ll;
      LinearLayout monthBillLl = ViewBindings.findChildViewById(rootView, id);
      if (monthBillLl == null) {
        break missingId;
      }

      id = R.id.month_layout;
      LinearLayout monthLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }

      // No lookup here, because this field is the root itself. The cast throws ClassCastException
      // if bind gets some other view type, and it cannot break out to the missing-id path.
      NestedScrollView payBills = (NestedScrollView) rootView;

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

      id = R.id.pay_btn_rl;
      LinearLayout payBtnRl = ViewBindings.findChildViewById(rootView, id);
      if (payBtnRl == null) {
        break missingId;
      }

      id = R.id.pay_rl;
      RelativeLayout payRl = ViewBindings.findChildViewById(rootView, id);
      if (payRl == null) {
        break missingId;
      }

      id = R.id.pre_pay_tv;
      TextView prePayTv = ViewBindings.findChildViewById(rootView, id);
      if (prePayTv == null) {
        break missingId;
      }

      id = R.id.project_address_tv;
      TextView projectAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (projectAddressTv == null) {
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

      id = R.id.view_old_bill_tv;
      TextView viewOldBillTv = ViewBindings.findChildViewById(rootView, id);
      if (viewOldBillTv == null) {
        break missingId;
      }

      // The root is cast again here for the rootView parameter, so the rootView and payBills
      // arguments are one object.
      return new ActivityPropertyBillsBinding((NestedScrollView) rootView, allBillsLl, autoPayTv,
          billsLl, billsMonthDayTv, billsMonthTv, divide, divideView, expandListView,
          horizontalDivide, linearLayout, monthBillLl, monthLayout, payBills, payBillsInfoTv,
          payBillsTv, payBtnRl, payRl, prePayTv, projectAddressTv, statusDivideView, statusInfoTv,
          statusLayout, totalBillsInfoTv, totalBillsTv, unpaidBillsInfoTv, unpaidBillsLayout,
          unpaidBillsTv, verticalDivide, viewOldBillTv);
    }
    // getResourceName turns the failed id into its full resource name. For example, if
    // all_bills_ll is found but auto_pay_tv is not, id is R.id.auto_pay_tv here and the message
    // names auto_pay_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a layout without a required view fails at bind time,
    // not at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
