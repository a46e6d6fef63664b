/*
 * Binds the activity_car_month_card layout, whose root is a NestedScrollView holding sixteen views
 * looked up by id: ten text views, two ConstraintLayout Groups, three plain View lines and a
 * RecyclerView. inflate inflates without attaching, adds the root to a parent when asked, then
 * calls bind. bind looks up every id in a fixed order and returns a binding only when all sixteen
 * are present. The first absent id ends the search and is named in a NullPointerException.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityCarMonthCardBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView carNumberTv;

  @NonNull
  public final TextView expireTimeTv;

  @NonNull
  public final TextView expireTipsTv;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references, so those
   * views are shown or hidden together.
   */
  @NonNull
  public final Group firstLayout;

  /**
   * Declared as plain View, so bind accepts a view of any type at this id, as it also does for
   * line2 and line3.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView monthCarNumberTips;

  @NonNull
  public final TextView monthCardNameTv;

  @NonNull
  public final TextView monthParkingTips;

  /**
   * A second Group with its own visibility, changed separately from firstLayout.
   */
  @NonNull
  public final Group normalLayout;

  @NonNull
  public final TextView parkingNameTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView smallTipsTv;

  @NonNull
  public final TextView tipsTv;

  /**
   * Argument order matches the field order and the lookup order in bind. Ten parameters share the
   * TextView type, so swapping two of them still compiles but silently mislabels the views.
   */
  public ActivityCarMonthCardBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addressTv, @NonNull TextView carNumberTv, @NonNull TextView expireTimeTv,
      @NonNull TextView expireTipsTv, @NonNull Group firstLayout, @NonNull View line,
      @NonNull View line2, @NonNull View line3, @NonNull TextView monthCarNumberTips,
      @NonNull TextView monthCardNameTv, @NonNull TextView monthParkingTips,
      @NonNull Group normalLayout, @NonNull TextView parkingNameTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView smallTipsTv, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.carNumberTv = carNumberTv;
    this.expireTimeTv = expireTimeTv;
    this.expireTipsTv = expireTipsTv;
    this.firstLayout = firstLayout;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.monthCarNumberTips = monthCarNumberTips;
    this.monthCardNameTv = monthCardNameTv;
    this.monthParkingTips = monthParkingTips;
    this.normalLayout = normalLayout;
    this.parkingNameTv = parkingNameTv;
    this.recyclerView = recyclerView;
    this.smallTipsTv = smallTipsTv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarMonthCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarMonthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts to
    // NestedScrollView; with true the call would return parent instead.
    View root = inflater.inflate(R.layout.activity_car_month_card, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarMonthCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break from this block skips the return and lands on the exception code, with id still
    // holding the lookup that failed. For example, if address_tv through first_layout are found
    // but line is absent, id equals R.id.line and the ten lookups after it never run.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.car_number_tv;
      TextView carNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (carNumberTv == null) {
        break missingId;
      }

      id = R.id.expire_time_tv;
      TextView expireTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (expireTimeTv == null) {
        break missingId;
      }

      id = R.id.expire_tips_tv;
      TextView expireTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (expireTipsTv == null) {
        break missingId;
      }

      id = R.id.first_layout;
      // The generic lookup casts at this assignment, so a view of another type under first_layout
      // throws ClassCastException instead of taking the missing-id path.
      Group firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.month_car_number_tips;
      TextView monthCarNumberTips = ViewBindings.findChildViewById(rootView, id);
      if (monthCarNumberTips == null) {
        break missingId;
      }

      id = R.id.month_card_name_tv;
      TextView monthCardNameTv = ViewBindings.findChildViewById(rootView, id);
      if (monthCardNameTv == null) {
        break missingId;
      }

      id = R.id.month_parking_tips;
      TextView monthParkingTips = ViewBindings.findChildViewById(rootView, id);
      if (monthParkingTips == null) {
        break missingId;
      }

      id = R.id.normal_layout;
      Group normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.parking_name_tv;
      TextView parkingNameTv = ViewBindings.findChildViewById(rootView, id);
      if (parkingNameTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.small_tips_tv;
      TextView smallTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (smallTipsTv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // The cast needs a NestedScrollView root; any other root type throws ClassCastException only
      // after all sixteen lookups have succeeded.
      return new ActivityCarMonthCardBinding((NestedScrollView) rootView, addressTv, carNumberTv,
          expireTimeTv, expireTipsTv, firstLayout, line, line2, line3, monthCarNumberTips,
          monthCardNameTv, monthParkingTips, normalLayout, parkingNameTv, recyclerView,
          smallTipsTv, tipsTv);
    }
    // getResourceName gives the full package:type/entry name, so the message names the absent view
    // by its resource name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
