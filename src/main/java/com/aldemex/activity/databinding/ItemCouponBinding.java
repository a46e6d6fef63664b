/*
 * Binds the item_coupon layout, whose root is a RelativeLayout, to typed fields covering ten of
 * its child views. Two of those children are PercentRelativeLayout containers from the androidx
 * percent layout library. The inflate overloads produce the root and pass it to bind. bind
 * searches for each id in turn and throws at the first one that is absent, so a holder only ever
 * exists with all of its views filled.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

/**
 * Each holder refers to the views of exactly one inflated coupon item.
 */
public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCouponOverdue;

  @NonNull
  public final ImageView imgCouponUsed;

  @NonNull
  public final LinearLayout leftBlock;

  @NonNull
  public final PercentRelativeLayout llLeft;

  @NonNull
  public final PercentRelativeLayout percentRelativeLayout;

  @NonNull
  public final RelativeLayout rightBlock;

  @NonNull
  public final TextView tvCouponContent;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponUseTime;

  @NonNull
  public final TextView tvUseCoupon;

  /**
   * The constructor copies references only. It neither checks for null nor confirms that the views
   * share one root.
   */
  public ItemCouponBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCouponOverdue,
      @NonNull ImageView imgCouponUsed, @NonNull LinearLayout leftBlock,
      @NonNull PercentRelativeLayout llLeft, @NonNull PercentRelativeLayout percentRelativeLayout,
      @NonNull RelativeLayout rightBlock, @NonNull TextView tvCouponContent,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvCouponUseTime,
      @NonNull TextView tvUseCoupon) {
    this.rootView = rootView;
    this.imgCouponOverdue = imgCouponOverdue;
    this.imgCouponUsed = imgCouponUsed;
    this.leftBlock = leftBlock;
    this.llLeft = llLeft;
    this.percentRelativeLayout = percentRelativeLayout;
    this.rightBlock = rightBlock;
    this.tvCouponContent = tvCouponContent;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponUseTime = tvCouponUseTime;
    this.tvUseCoupon = tvUseCoupon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have nothing to resolve against.
    // Use the three-argument version when the parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the coupon root, which bind needs. The
    // parent, if any, still provides LayoutParams.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    // This calls addView on parent, so attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id is set before each search, so on a break it identifies the missing view. For example, if
    // the first four are found but percentRelativeLayout is not, the message names that id and the
    // last five are never looked up.
    missingId: {
      id = R.id.imgCouponOverdue;
      ImageView imgCouponOverdue = ViewBindings.findChildViewById(rootView, id);
      if (imgCouponOverdue == null) {
        break missingId;
      }

      id = R.id.imgCouponUsed;
      ImageView imgCouponUsed = ViewBindings.findChildViewById(rootView, id);
      if (imgCouponUsed == null) {
        break missingId;
      }

      id = R.id.leftBlock;
      LinearLayout leftBlock = ViewBindings.findChildViewById(rootView, id);
      if (leftBlock == null) {
        break missingId;
      }

      id = R.id.llLeft;
      PercentRelativeLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.percentRelativeLayout;
      PercentRelativeLayout percentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.rightBlock;
      RelativeLayout rightBlock = ViewBindings.findChildViewById(rootView, id);
      if (rightBlock == null) {
        break missingId;
      }

      id = R.id.tvCouponContent;
      TextView tvCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponContent == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvCouponUseTime;
      TextView tvCouponUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUseTime == null) {
        break missingId;
      }

      id = R.id.tvUseCoupon;
      TextView tvUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCoupon == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast requires the root to be a RelativeLayout and throws
      // ClassCastException if it is not.
      return new ItemCouponBinding((RelativeLayout) rootView, imgCouponOverdue, imgCouponUsed,
          leftBlock, llLeft, percentRelativeLayout, rightBlock, tvCouponContent, tvCouponPrice,
          tvCouponUseTime, tvUseCoupon);
    }
    // Turns the id into its package:type/entry form so the failure is readable. Only the first gap
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
