/*
 * Wraps the prepay recharge selection layout and keeps a typed field for its LinearLayout root and
 * for each view that bind looks up. The inflate overloads inflate the layout, optionally attach
 * it, and always finish in bind. bind looks up fifteen descendants in a fixed sequence and stops
 * at the first one that is absent. The root itself is stored twice, as rootView and as rootLinear,
 * so either field reaches the same object. Callers get either a fully populated binding or an
 * exception, never a partial one.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.IntegralLayout;

public final class ActivityPrepaySelRechargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView changeSchemeTv;

  @NonNull
  public final TextView changeServerTv;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final IntegralLayout integralLayout;

  /**
   * Holds the same object as rootView; bind casts the root itself rather than looking this view up
   * by id.
   */
  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final ImageView protocolImg;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final FrameLayout rechargeContentLayout;

  @NonNull
  public final TextView schemeNameTv;

  @NonNull
  public final ConstraintLayout selectSchemeLayout;

  @NonNull
  public final ConstraintLayout selectServerLayout;

  @NonNull
  public final TextView serverNameTv;

  /**
   * Stores the references as given without checking them, so building a binding directly skips the
   * missing-view checks that bind performs.
   */
  public ActivityPrepaySelRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeSchemeTv, @NonNull TextView changeServerTv,
      @NonNull LinearLayout couponLayout, @NonNull TextView couponTv, @NonNull TextView infoTv,
      @NonNull IntegralLayout integralLayout, @NonNull LinearLayout rootLinear,
      @NonNull NestedScrollView nestedScrollview, @NonNull ImageView protocolImg,
      @NonNull LinearLayout protocolLayout, @NonNull TextView protocolTv,
      @NonNull FrameLayout rechargeContentLayout, @NonNull TextView schemeNameTv,
      @NonNull ConstraintLayout selectSchemeLayout, @NonNull ConstraintLayout selectServerLayout,
      @NonNull TextView serverNameTv) {
    this.rootView = rootView;
    this.changeSchemeTv = changeSchemeTv;
    this.changeServerTv = changeServerTv;
    this.couponLayout = couponLayout;
    this.couponTv = couponTv;
    this.infoTv = infoTv;
    this.integralLayout = integralLayout;
    this.rootLinear = rootLinear;
    this.nestedScrollview = nestedScrollview;
    this.protocolImg = protocolImg;
    this.protocolLayout = protocolLayout;
    this.protocolTv = protocolTv;
    this.rechargeContentLayout = rechargeContentLayout;
    this.schemeNameTv = schemeNameTv;
    this.selectSchemeLayout = selectSchemeLayout;
    this.selectServerLayout = selectServerLayout;
    this.serverNameTv = serverNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepaySelRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaySelRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only contributes layout params, and attaching
    // is left to the branch below.
    View root = inflater.inflate(R.layout.activity_prepay_sel_recharge, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaySelRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed sequence, so when several views are missing only the first in
      // the sequence is reported; for example, if both coupon_tv and server_name_tv are absent,
      // the error names coupon_tv.
      id = R.id.change_scheme_tv;
      TextView changeSchemeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeSchemeTv == null) {
        break missingId;
      }

      id = R.id.change_server_tv;
      TextView changeServerTv = ViewBindings.findChildViewById(rootView, id);
      if (changeServerTv == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_tv;
      TextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.integral_layout;
      // findChildViewById casts to the declared type, so a view with this id that is not an
      // IntegralLayout throws ClassCastException instead of the missing-view error.
      IntegralLayout integralLayout = ViewBindings.findChildViewById(rootView, id);
      if (integralLayout == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException even if nested_scrollview or a later view is also missing.
      LinearLayout rootLinear = (LinearLayout) rootView;

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.protocol_img;
      ImageView protocolImg = ViewBindings.findChildViewById(rootView, id);
      if (protocolImg == null) {
        break missingId;
      }

      id = R.id.protocol_layout;
      LinearLayout protocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (protocolLayout == null) {
        break missingId;
      }

      id = R.id.protocol_tv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.recharge_content_layout;
      FrameLayout rechargeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeContentLayout == null) {
        break missingId;
      }

      id = R.id.scheme_name_tv;
      TextView schemeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (schemeNameTv == null) {
        break missingId;
      }

      id = R.id.select_scheme_layout;
      ConstraintLayout selectSchemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectSchemeLayout == null) {
        break missingId;
      }

      id = R.id.select_server_layout;
      ConstraintLayout selectServerLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectServerLayout == null) {
        break missingId;
      }

      id = R.id.server_name_tv;
      TextView serverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (serverNameTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootLinear, and both fields end up
      // referring to the same view.
      return new ActivityPrepaySelRechargeBinding((LinearLayout) rootView, changeSchemeTv,
          changeServerTv, couponLayout, couponTv, infoTv, integralLayout, rootLinear,
          nestedScrollview, protocolImg, protocolLayout, protocolTv, rechargeContentLayout,
          schemeNameTv, selectSchemeLayout, selectServerLayout, serverNameTv);
    }
    // Turns the numeric id into its full resource name, such as
    // "com.aldemex.activity:id/change_scheme_tv", so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that want to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
