/*
 * Gives typed access to act_carport_store_layout, rooted in a NestedScrollView: ten TextViews, two
 * ConstraintLayout Group helpers, three fields typed as plain View and a FrameLayout. inflate
 * builds the tree and hands it to bind. bind resolves each field by ID in the order the fields are
 * declared and stops at the first one absent, throwing with its resource name. None of the sixteen
 * views is optional, so the layout must carry every one of these IDs for binding to succeed.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActCarportStoreLayoutBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView carNumberTv;

  /**
   * A ConstraintLayout Group is a helper that controls the views it references by ID; it is found
   * here like any view, and setting its visibility changes all of them together.
   */
  @NonNull
  public final Group firstLayout;

  /**
   * Typed as plain View, so bind accepts whatever class the layout uses for this ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView moneyTipsTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView monthCarNumberTips;

  @NonNull
  public final TextView monthCardNameTv;

  @NonNull
  public final TextView monthParkingTips;

  @NonNull
  public final Group normalLayout;

  @NonNull
  public final TextView parkingNameTv;

  /**
   * Unlike line, this field fixes the class: the view with this ID must be a FrameLayout or a
   * subclass.
   */
  @NonNull
  public final FrameLayout rechargeContentLayout;

  @NonNull
  public final TextView smallTipsTv;

  @NonNull
  public final TextView tipsTv;

  public ActCarportStoreLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addressTv, @NonNull TextView carNumberTv, @NonNull Group firstLayout,
      @NonNull View line, @NonNull View line2, @NonNull View line3, @NonNull TextView moneyTipsTv,
      @NonNull TextView moneyTv, @NonNull TextView monthCarNumberTips,
      @NonNull TextView monthCardNameTv, @NonNull TextView monthParkingTips,
      @NonNull Group normalLayout, @NonNull TextView parkingNameTv,
      @NonNull FrameLayout rechargeContentLayout, @NonNull TextView smallTipsTv,
      @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.carNumberTv = carNumberTv;
    this.firstLayout = firstLayout;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.moneyTipsTv = moneyTipsTv;
    this.moneyTv = moneyTv;
    this.monthCarNumberTips = monthCarNumberTips;
    this.monthCardNameTv = monthCardNameTv;
    this.monthParkingTips = monthParkingTips;
    this.normalLayout = normalLayout;
    this.parkingNameTv = parkingNameTv;
    this.rechargeContentLayout = rechargeContentLayout;
    this.smallTipsTv = smallTipsTv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCarportStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCarportStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the NestedScrollView root; a requested
    // attach is the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_carport_store_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCarportStoreLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so the throw below can name the exact view that was
    // missing.
    int id;
    // Any break skips the return and falls through to the throw; only a pass in which all sixteen
    // lookups succeed builds the binding.
    missingId: {
      id = R.id.address_tv;
      // findChildViewById returns a generic type, so a view found under this ID but of another
      // class fails with ClassCastException at this assignment, not with the missing-ID message.
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.car_number_tv;
      TextView carNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (carNumberTv == null) {
        break missingId;
      }

      id = R.id.first_layout;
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

      id = R.id.money_tips_tv;
      TextView moneyTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTipsTv == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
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

      id = R.id.recharge_content_layout;
      FrameLayout rechargeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeContentLayout == null) {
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

      // The root cast happens only after all lookups, so a root other than NestedScrollView fails
      // here.
      return new ActCarportStoreLayoutBinding((NestedScrollView) rootView, addressTv, carNumberTv,
          firstLayout, line, line2, line3, moneyTipsTv, moneyTv, monthCarNumberTips,
          monthCardNameTv, monthParkingTips, normalLayout, parkingNameTv, rechargeContentLayout,
          smallTipsTv, tipsTv);
    }
    // If address_tv and car_number_tv exist but first_layout does not, id still holds first_layout
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
