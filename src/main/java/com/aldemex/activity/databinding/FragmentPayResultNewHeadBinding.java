/*
 * Binds the new pay-result head layout, rooted at a ScrollView, to nineteen typed view references.
 * inflate builds the tree from R.layout.fragment_pay_result_new_head and passes its root to bind.
 * bind finds each view by id in a fixed order inside a labeled block and then calls the
 * constructor. The first lookup that returns null breaks out of the block, and the id recorded
 * just before it is turned into a resource name for a NullPointerException, so no partly filled
 * binding is ever returned.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ExpandLayout;
import com.aldemex.activity.common.widget.view.PromoteComponent;

public final class FragmentPayResultNewHeadBinding implements ViewBinding {

  /**
   * A ScrollView takes a single direct child, yet every view below is still found, because
   * findChildViewById searches each child's whole subtree.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * This is a RelativeLayout here, while discount_layout is a LinearLayout in the older pay-result
   * binding; each cast follows the layout XML this binding was built for.
   */
  @NonNull
  public final RelativeLayout discountLayout;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView expandClickTv;

  @NonNull
  public final ExpandLayout expandLayout;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView orderLabel;

  @NonNull
  public final TextView orderLabelTv;

  @NonNull
  public final TextView payLabel;

  @NonNull
  public final TextView payLabelTv;

  @NonNull
  public final TextView payStatusInfoTv;

  @NonNull
  public final TextView payStatusTv;

  @NonNull
  public final PromoteComponent promote;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView timeLabelTv;

  @NonNull
  public final TextView tvBillTime;

  @NonNull
  public final TextView tvBillTotal;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final TextView typeLabelTv;

  /**
   * The constructor assigns references without any checks; bind is the path that guarantees every
   * argument is non-null.
   */
  public FragmentPayResultNewHeadBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull RelativeLayout discountLayout,
      @NonNull TextView discountTv, @NonNull TextView expandClickTv,
      @NonNull ExpandLayout expandLayout, @NonNull LottieAnimationView lottie,
      @NonNull TextView orderLabel, @NonNull TextView orderLabelTv, @NonNull TextView payLabel,
      @NonNull TextView payLabelTv, @NonNull TextView payStatusInfoTv,
      @NonNull TextView payStatusTv, @NonNull PromoteComponent promote,
      @NonNull TextView timeLabel, @NonNull TextView timeLabelTv, @NonNull TextView tvBillTime,
      @NonNull TextView tvBillTotal, @NonNull TextView typeLabel,
      @NonNull TextView typeLabelTv) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.discountLayout = discountLayout;
    this.discountTv = discountTv;
    this.expandClickTv = expandClickTv;
    this.expandLayout = expandLayout;
    this.lottie = lottie;
    this.orderLabel = orderLabel;
    this.orderLabelTv = orderLabelTv;
    this.payLabel = payLabel;
    this.payLabelTv = payLabelTv;
    this.payStatusInfoTv = payStatusInfoTv;
    this.payStatusTv = payStatusTv;
    this.promote = promote;
    this.timeLabel = timeLabel;
    this.timeLabelTv = timeLabelTv;
    this.tvBillTime = tvBillTime;
    this.tvBillTotal = tvBillTotal;
    this.typeLabel = typeLabel;
    this.typeLabelTv = typeLabelTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayResultNewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent, so the ScrollView's layout_ attributes get no
    // container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayResultNewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the inflated ScrollView and not parent; parent, when
    // given, only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_pay_result_new_head, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This throws NullPointerException naming the first absent id, or ClassCastException when the
   * root is not a ScrollView or a found view has an unexpected class.
   */
  @NonNull
  public static FragmentPayResultNewHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      RelativeLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.expand_click_tv;
      TextView expandClickTv = ViewBindings.findChildViewById(rootView, id);
      if (expandClickTv == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      // findChildViewById is generic, so a view of some other class under expand_layout fails with
      // ClassCastException at this assignment rather than returning null.
      ExpandLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      // lottie, pay_status_tv, tvBillTime and other ids also appear in the older pay-result
      // layout; the R.id values are shared, but each lookup only searches the tree passed in.
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.order_label;
      TextView orderLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderLabel == null) {
        break missingId;
      }

      id = R.id.order_label_tv;
      TextView orderLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (orderLabelTv == null) {
        break missingId;
      }

      id = R.id.pay_label;
      TextView payLabel = ViewBindings.findChildViewById(rootView, id);
      if (payLabel == null) {
        break missingId;
      }

      id = R.id.pay_label_tv;
      TextView payLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (payLabelTv == null) {
        break missingId;
      }

      id = R.id.pay_status_info_tv;
      TextView payStatusInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (payStatusInfoTv == null) {
        break missingId;
      }

      id = R.id.pay_status_tv;
      TextView payStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (payStatusTv == null) {
        break missingId;
      }

      id = R.id.promote;
      PromoteComponent promote = ViewBindings.findChildViewById(rootView, id);
      if (promote == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.time_label_tv;
      TextView timeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (timeLabelTv == null) {
        break missingId;
      }

      id = R.id.tvBillTime;
      TextView tvBillTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBillTime == null) {
        break missingId;
      }

      id = R.id.tvBillTotal;
      TextView tvBillTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvBillTotal == null) {
        break missingId;
      }

      id = R.id.type_label;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.type_label_tv;
      TextView typeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (typeLabelTv == null) {
        break missingId;
      }

      // This is reached only when all nineteen lookups returned views; the argument order must
      // match the constructor's parameter order, since several neighbours share the TextView type
      // and a swap would still compile.
      return new FragmentPayResultNewHeadBinding((ScrollView) rootView, adContainer, discountLayout,
          discountTv, expandClickTv, expandLayout, lottie, orderLabel, orderLabelTv, payLabel,
          payLabelTv, payStatusInfoTv, payStatusTv, promote, timeLabel, timeLabelTv, tvBillTime,
          tvBillTotal, typeLabel, typeLabelTv);
    }
    // The recorded integer id is converted into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
