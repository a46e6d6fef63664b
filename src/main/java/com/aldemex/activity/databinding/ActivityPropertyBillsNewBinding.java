/*
 * Binds the newer bills screen, whose root is also a NestedScrollView. The children are a summary
 * text area, QMUI round buttons for the pay, prepay, auto and info actions, and a banner image.
 * The inflate overloads read the layout and pass its root to bind. bind looks up each required
 * child in turn and builds the binding only if all are found; otherwise it throws, naming the
 * first missing id. The instance then exposes those views as final fields, and payBills points at
 * the root itself.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

/**
 * One instance wraps one inflated tree. All eighteen child fields plus rootView are set once in
 * the constructor and never reassigned.
 */
public final class ActivityPropertyBillsNewBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final TextView allBillsTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final QMUIRoundButton autoBtn;

  @NonNull
  public final QMUIRadiusImageView2 bannerImg;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ImageView billChargeImg;

  @NonNull
  public final QMUIRoundButton billsTv;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final View divideView;

  @NonNull
  public final QMUIRoundButton infoBtn;

  @NonNull
  public final TextView latestTitleTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Filled from the root rather than by a lookup, so it is the same object as rootView.
   */
  @NonNull
  public final NestedScrollView payBills;

  @NonNull
  public final QMUIRoundButton payBtn;

  @NonNull
  public final QMUIRoundButton prepayBtn;

  @NonNull
  public final ImageView questionImg;

  @NonNull
  public final TextView statusTv;

  /**
   * Stores references without validation. bind is the path that guarantees every view came from
   * one tree.
   */
  public ActivityPropertyBillsNewBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull TextView allBillsTv,
      @NonNull TextView amountTv, @NonNull QMUIRoundButton autoBtn,
      @NonNull QMUIRadiusImageView2 bannerImg, @NonNull ConstraintLayout bannerLayout,
      @NonNull ImageView billChargeImg, @NonNull QMUIRoundButton billsTv,
      @NonNull LinearLayout contentView, @NonNull View divideView,
      @NonNull QMUIRoundButton infoBtn, @NonNull TextView latestTitleTv,
      @NonNull TextView nameTv, @NonNull NestedScrollView payBills,
      @NonNull QMUIRoundButton payBtn, @NonNull QMUIRoundButton prepayBtn,
      @NonNull ImageView questionImg, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.allBillsTv = allBillsTv;
    this.amountTv = amountTv;
    this.autoBtn = autoBtn;
    this.bannerImg = bannerImg;
    this.bannerLayout = bannerLayout;
    this.billChargeImg = billChargeImg;
    this.billsTv = billsTv;
    this.contentView = contentView;
    this.divideView = divideView;
    this.infoBtn = infoBtn;
    this.latestTitleTv = latestTitleTv;
    this.nameTv = nameTv;
    this.payBills = payBills;
    this.payBtn = payBtn;
    this.prepayBtn = prepayBtn;
    this.questionImg = questionImg;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropertyBillsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The view is inflated against parent, so
   * it gets layout params, then added by hand only if attaching was requested.
   */
  @NonNull
  public static ActivityPropertyBillsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_property_bills_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a NestedScrollView root. The thirteen lookups before payBills and the three after it
   * run in written order, and the first null result ends the search through the labeled break.
   */
  @NonNull
  public static ActivityPropertyBillsNewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so after a break it names the view that was not found.
    missingId: {
      id = R.id.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.all_bills_tv;
      TextView allBillsTv = ViewBindings.findChildViewById(rootView, id);
      if (allBillsTv == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.auto_btn;
      // QMUIRoundButton is a library widget, so the declared field type must match the class used
      // in the layout. A mismatch here surfaces as a ClassCastException, not the missing-id
      // exception.
      QMUIRoundButton autoBtn = ViewBindings.findChildViewById(rootView, id);
      if (autoBtn == null) {
        break missingId;
      }

      id = R.id.banner_img;
      QMUIRadiusImageView2 bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bill_charge_img;
      ImageView billChargeImg = ViewBindings.findChildViewById(rootView, id);
      if (billChargeImg == null) {
        break missingId;
      }

      id = R.id.bills_tv;
      QMUIRoundButton billsTv = ViewBindings.findChildViewById(rootView, id);
      if (billsTv == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.divide_view;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.info_btn;
      QMUIRoundButton infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.latest_title_tv;
      TextView latestTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (latestTitleTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root itself, found without a lookup. A non-NestedScrollView root fails this cast, not
      // the missing-id check.
      NestedScrollView payBills = (NestedScrollView) rootView;

      id = R.id.pay_btn;
      QMUIRoundButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.prepay_btn;
      QMUIRoundButton prepayBtn = ViewBindings.findChildViewById(rootView, id);
      if (prepayBtn == null) {
        break missingId;
      }

      id = R.id.question_img;
      ImageView questionImg = ViewBindings.findChildViewById(rootView, id);
      if (questionImg == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ActivityPropertyBillsNewBinding((NestedScrollView) rootView, actionLayout,
          allBillsTv, amountTv, autoBtn, bannerImg, bannerLayout, billChargeImg, billsTv,
          contentView, divideView, infoBtn, latestTitleTv, nameTv, payBills, payBtn, prepayBtn,
          questionImg, statusTv);
    }
    // Builds the message from the full resource name. For example, if prepay_btn is absent, the
    // lookups up to pay_btn succeed, and the message names prepay_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
