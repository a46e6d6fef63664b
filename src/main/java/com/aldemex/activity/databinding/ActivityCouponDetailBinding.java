/*
 * Binds the coupon detail layout: a NestedScrollView root holding one image and eight text views.
 * inflate creates the tree, optionally adds it to parent, and passes it to bind. bind checks nine
 * ids in a fixed order and constructs the holder only when each lookup returns a view. The first
 * absent one ends the search and is named in the thrown exception. All fields are final, so a
 * holder cannot be rebound to another tree.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityCouponDetailBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView copyBtnTv;

  @NonNull
  public final TextView couponCodeTv;

  @NonNull
  public final TextView couponTimeTv;

  /**
   * Found under R.id.imageQR. Field and id are spelled differently, so search the layout for
   * imageQR when tracing this view.
   */
  @NonNull
  public final ImageView imageQr;

  @NonNull
  public final TextView tvCouponContent;

  @NonNull
  public final TextView tvCouponUseTime;

  @NonNull
  public final TextView tvCouponUseTips;

  @NonNull
  public final TextView tvCouponValue;

  @NonNull
  public final TextView tvQRCode;

  public ActivityCouponDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView copyBtnTv, @NonNull TextView couponCodeTv, @NonNull TextView couponTimeTv,
      @NonNull ImageView imageQr, @NonNull TextView tvCouponContent,
      @NonNull TextView tvCouponUseTime, @NonNull TextView tvCouponUseTips,
      @NonNull TextView tvCouponValue, @NonNull TextView tvQRCode) {
    this.rootView = rootView;
    this.copyBtnTv = copyBtnTv;
    this.couponCodeTv = couponCodeTv;
    this.couponTimeTv = couponTimeTv;
    this.imageQr = imageQr;
    this.tvCouponContent = tvCouponContent;
    this.tvCouponUseTime = tvCouponUseTime;
    this.tvCouponUseTips = tvCouponUseTips;
    this.tvCouponValue = tvCouponValue;
    this.tvQRCode = tvQRCode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only provides layout params. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run copy_btn_tv through tvQRCode in this order. If coupon_time_tv and tvQRCode are
      // both missing, only coupon_time_tv is reported.
      id = R.id.copy_btn_tv;
      TextView copyBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (copyBtnTv == null) {
        break missingId;
      }

      id = R.id.coupon_code_tv;
      TextView couponCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeTv == null) {
        break missingId;
      }

      id = R.id.coupon_time_tv;
      TextView couponTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTimeTv == null) {
        break missingId;
      }

      // A view found here that is not an ImageView throws ClassCastException at the assignment,
      // not the missing-view error.
      id = R.id.imageQR;
      ImageView imageQr = ViewBindings.findChildViewById(rootView, id);
      if (imageQr == null) {
        break missingId;
      }

      id = R.id.tvCouponContent;
      TextView tvCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponContent == null) {
        break missingId;
      }

      id = R.id.tvCouponUseTime;
      TextView tvCouponUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUseTime == null) {
        break missingId;
      }

      id = R.id.tvCouponUseTips;
      TextView tvCouponUseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUseTips == null) {
        break missingId;
      }

      id = R.id.tvCouponValue;
      TextView tvCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValue == null) {
        break missingId;
      }

      id = R.id.tvQRCode;
      TextView tvQRCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQRCode == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast throws if the layout's root is
      // not a NestedScrollView.
      return new ActivityCouponDetailBinding((NestedScrollView) rootView, copyBtnTv, couponCodeTv,
          couponTimeTv, imageQr, tvCouponContent, tvCouponUseTime, tvCouponUseTips, tvCouponValue,
          tvQRCode);
    }
    // id still holds the last assigned id, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
