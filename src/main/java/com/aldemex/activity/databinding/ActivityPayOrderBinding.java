/*
 * Binds the activity_pay_order layout: a LinearLayout root and nine descendants found by ID,
 * namely two ImageViews, five TextViews, a LinearLayout, a RelativeLayout and a Button. inflate
 * creates the tree and delegates to bind. bind resolves each ID in turn and constructs the binding
 * only when none is null; otherwise it throws, naming the first absent ID. The public final fields
 * then give fixed references to those views for the life of the binding.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityPayOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView cardNumTv;

  @NonNull
  public final LinearLayout cardOwnerLl;

  @NonNull
  public final TextView cardOwnerTv;

  @NonNull
  public final ImageView dismissArrowIv;

  @NonNull
  public final RelativeLayout goSelectCardRl;

  @NonNull
  public final TextView payMoneyTv;

  @NonNull
  public final Button payNowBtn;

  @NonNull
  public final TextView payToCompanyTv;

  /**
   * Only assigns; any caller other than bind must supply views from one inflated tree itself,
   * since nothing here checks them.
   */
  public ActivityPayOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
      @NonNull TextView cardNumTv, @NonNull LinearLayout cardOwnerLl, @NonNull TextView cardOwnerTv,
      @NonNull ImageView dismissArrowIv, @NonNull RelativeLayout goSelectCardRl,
      @NonNull TextView payMoneyTv, @NonNull Button payNowBtn, @NonNull TextView payToCompanyTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.cardNumTv = cardNumTv;
    this.cardOwnerLl = cardOwnerLl;
    this.cardOwnerTv = cardOwnerTv;
    this.dismissArrowIv = dismissArrowIv;
    this.goSelectCardRl = goSelectCardRl;
    this.payMoneyTv = payMoneyTv;
    this.payNowBtn = payNowBtn;
    this.payToCompanyTv = payToCompanyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the inflated root; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Each break skips the constructor call and falls through to the throw below with id still
    // set.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.card_num_tv;
      TextView cardNumTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNumTv == null) {
        break missingId;
      }

      id = R.id.card_owner_ll;
      LinearLayout cardOwnerLl = ViewBindings.findChildViewById(rootView, id);
      if (cardOwnerLl == null) {
        break missingId;
      }

      id = R.id.card_owner_tv;
      TextView cardOwnerTv = ViewBindings.findChildViewById(rootView, id);
      if (cardOwnerTv == null) {
        break missingId;
      }

      id = R.id.dismiss_arrow_iv;
      ImageView dismissArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (dismissArrowIv == null) {
        break missingId;
      }

      id = R.id.go_select_card_rl;
      RelativeLayout goSelectCardRl = ViewBindings.findChildViewById(rootView, id);
      if (goSelectCardRl == null) {
        break missingId;
      }

      id = R.id.pay_money_tv;
      TextView payMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (payMoneyTv == null) {
        break missingId;
      }

      id = R.id.pay_now_btn;
      // A view under pay_now_btn that is not a Button fails the implicit cast with
      // ClassCastException, which bind does not catch.
      Button payNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (payNowBtn == null) {
        break missingId;
      }

      id = R.id.pay_to_company_tv;
      TextView payToCompanyTv = ViewBindings.findChildViewById(rootView, id);
      if (payToCompanyTv == null) {
        break missingId;
      }

      // The root cast comes last, so for a root that is not a LinearLayout all nine lookups still
      // run first.
      return new ActivityPayOrderBinding((LinearLayout) rootView, arrowIv, cardNumTv, cardOwnerLl,
          cardOwnerTv, dismissArrowIv, goSelectCardRl, payMoneyTv, payNowBtn, payToCompanyTv);
    }
    // Example: a layout lacking both dismiss_arrow_iv and pay_money_tv reports dismiss_arrow_iv,
    // the earlier of the two in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
