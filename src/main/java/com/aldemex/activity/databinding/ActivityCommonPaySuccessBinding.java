/*
 * Binds the payment result screen to typed fields: a ScrollView root, a discount row with two
 * TextViews, a LottieAnimationView, two status TextViews and the bill TextViews from tvBillTime to
 * waterNumLabelTv. Both inflate overloads end in bind, which looks up all thirteen children in the
 * order of the constructor's parameters and throws a NullPointerException naming the first one
 * absent. Every field of a returned binding is therefore non-null, and the holder keeps no state
 * beyond these references.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

public final class ActivityCommonPaySuccessBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView discountValueTv;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView payStatusInfoTv;

  @NonNull
  public final TextView payStatusTv;

  /**
   * The fields from tvBillTime to tvWaterNum use camel-case ids, while the others use underscores;
   * each lookup in bind uses the id exactly as written.
   */
  @NonNull
  public final TextView tvBillTime;

  @NonNull
  public final TextView tvBillTotal;

  @NonNull
  public final TextView tvCreatedTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPaymentName;

  @NonNull
  public final TextView tvWaterNum;

  @NonNull
  public final TextView waterNumLabelTv;

  public ActivityCommonPaySuccessBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout discountLayout, @NonNull TextView discountTv,
      @NonNull TextView discountValueTv, @NonNull LottieAnimationView lottieView,
      @NonNull TextView payStatusInfoTv, @NonNull TextView payStatusTv,
      @NonNull TextView tvBillTime, @NonNull TextView tvBillTotal, @NonNull TextView tvCreatedTime,
      @NonNull TextView tvPayType, @NonNull TextView tvPaymentName, @NonNull TextView tvWaterNum,
      @NonNull TextView waterNumLabelTv) {
    this.rootView = rootView;
    this.discountLayout = discountLayout;
    this.discountTv = discountTv;
    this.discountValueTv = discountValueTv;
    this.lottieView = lottieView;
    this.payStatusInfoTv = payStatusInfoTv;
    this.payStatusTv = payStatusTv;
    this.tvBillTime = tvBillTime;
    this.tvBillTotal = tvBillTotal;
    this.tvCreatedTime = tvCreatedTime;
    this.tvPayType = tvPayType;
    this.tvPaymentName = tvPaymentName;
    this.tvWaterNum = tvWaterNum;
    this.waterNumLabelTv = waterNumLabelTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind cast, the same view passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityCommonPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout's root rather than parent; attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_common_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonPaySuccessBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    // Thirteen lookups follow, one per field; each assigns id before searching so the report below
    // names the child that failed.
    missingId: {
      id = R.id.discount_layout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.discount_value_tv;
      TextView discountValueTv = ViewBindings.findChildViewById(rootView, id);
      if (discountValueTv == null) {
        break missingId;
      }

      // The id here is lottie, which differs from the field name lottieView.
      id = R.id.lottie;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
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

      id = R.id.tvCreatedTime;
      TextView tvCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedTime == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvPaymentName;
      TextView tvPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentName == null) {
        break missingId;
      }

      id = R.id.tvWaterNum;
      TextView tvWaterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterNum == null) {
        break missingId;
      }

      id = R.id.water_num_label_tv;
      TextView waterNumLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (waterNumLabelTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; because eleven of them are TextViews, swapping
      // two would still compile but put each view in the other's field.
      return new ActivityCommonPaySuccessBinding((ScrollView) rootView, discountLayout, discountTv,
          discountValueTv, lottieView, payStatusInfoTv, payStatusTv, tvBillTime, tvBillTotal,
          tvCreatedTime, tvPayType, tvPaymentName, tvWaterNum, waterNumLabelTv);
    }
    // Example: with discount_layout and discount_tv present but discount_value_tv absent, the
    // third lookup breaks out with id set to R.id.discount_value_tv; the ten later children are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
