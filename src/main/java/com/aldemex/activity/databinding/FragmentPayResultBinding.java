/*
 * Binds the pay-result layout to typed view references. inflate builds the tree from
 * R.layout.fragment_pay_result and hands its root to bind. bind looks up twenty-five views by id
 * in a fixed order and passes them, with the root, to the constructor. The lookups sit in a
 * labeled block: the first one that returns null breaks out, and the id recorded just before it
 * becomes a resource name in a NullPointerException. Every field is final and set once in the
 * constructor, so an instance always refers to the views of a single tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

/**
 * The class holds no state beyond the view references, and getRoot is the only ViewBinding method,
 * so callers attach or display that root themselves.
 */
public final class FragmentPayResultBinding implements ViewBinding {

  /**
   * This is the top view of the layout and the value getRoot returns; bind casts whatever view it
   * is given to LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout carLayout;

  @NonNull
  public final TextView carTv;

  @NonNull
  public final QMUIRoundButton couponBtn;

  @NonNull
  public final TextView couponDescTv;

  @NonNull
  public final TextView couponInfoTv;

  @NonNull
  public final QMUIRoundLinearLayout couponLayout;

  @NonNull
  public final TextView couponPriceTv;

  @NonNull
  public final TextView couponTimeTv;

  @NonNull
  public final TextView couponTitleTv;

  /**
   * This is declared as a LinearLayout here, while the same discount_layout id is a RelativeLayout
   * in the head layout's binding, so each binding's field types follow only its own layout XML.
   */
  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView discountValueTv;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView payStatusInfoTv;

  @NonNull
  public final TextView payStatusTv;

  @NonNull
  public final QMUIRoundButton signingBtn;

  @NonNull
  public final QMUIRoundLinearLayout signingLayout;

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

  /**
   * The constructor only stores the references and checks nothing, so code that calls it directly
   * rather than through bind must pass views that all come from one tree with rootView at its top.
   */
  public FragmentPayResultBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout carLayout, @NonNull TextView carTv,
      @NonNull QMUIRoundButton couponBtn, @NonNull TextView couponDescTv,
      @NonNull TextView couponInfoTv, @NonNull QMUIRoundLinearLayout couponLayout,
      @NonNull TextView couponPriceTv, @NonNull TextView couponTimeTv,
      @NonNull TextView couponTitleTv, @NonNull LinearLayout discountLayout,
      @NonNull TextView discountTv, @NonNull TextView discountValueTv, @NonNull TextView infoText,
      @NonNull LottieAnimationView lottie, @NonNull TextView payStatusInfoTv,
      @NonNull TextView payStatusTv, @NonNull QMUIRoundButton signingBtn,
      @NonNull QMUIRoundLinearLayout signingLayout, @NonNull TextView tvBillTime,
      @NonNull TextView tvBillTotal, @NonNull TextView tvCreatedTime, @NonNull TextView tvPayType,
      @NonNull TextView tvPaymentName, @NonNull TextView tvWaterNum,
      @NonNull TextView waterNumLabelTv) {
    this.rootView = rootView;
    this.carLayout = carLayout;
    this.carTv = carTv;
    this.couponBtn = couponBtn;
    this.couponDescTv = couponDescTv;
    this.couponInfoTv = couponInfoTv;
    this.couponLayout = couponLayout;
    this.couponPriceTv = couponPriceTv;
    this.couponTimeTv = couponTimeTv;
    this.couponTitleTv = couponTitleTv;
    this.discountLayout = discountLayout;
    this.discountTv = discountTv;
    this.discountValueTv = discountValueTv;
    this.infoText = infoText;
    this.lottie = lottie;
    this.payStatusInfoTv = payStatusInfoTv;
    this.payStatusTv = payStatusTv;
    this.signingBtn = signingBtn;
    this.signingLayout = signingLayout;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This behaves like the three-argument form with no parent: the root's layout_ attributes have
   * no container to become LayoutParams for, and the result is left detached.
   */
  @NonNull
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root instead of
    // parent; a non-null parent still turns the root's layout attributes into LayoutParams of that
    // parent's type.
    View root = inflater.inflate(R.layout.fragment_pay_result, parent, false);
    // Attaching by hand keeps root as the view passed to bind; attachToParent true with a null
    // parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This is the entry point for a tree that is already inflated; rootView must be a LinearLayout
   * that holds every id below somewhere beneath it, or this throws instead of returning a partial
   * binding.
   */
  @NonNull
  public static FragmentPayResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // break jumps past the return to the code after the block, so the exception lines run only
    // when a lookup failed; a complete pass returns from inside the block.
    missingId: {
      // For example, with car_layout present and car_tv absent, id is left at R.id.car_tv and that
      // is the name reported; findChildViewById searches the views beneath rootView, not rootView
      // itself.
      id = R.id.car_layout;
      RelativeLayout carLayout = ViewBindings.findChildViewById(rootView, id);
      if (carLayout == null) {
        break missingId;
      }

      id = R.id.car_tv;
      TextView carTv = ViewBindings.findChildViewById(rootView, id);
      if (carTv == null) {
        break missingId;
      }

      id = R.id.coupon_btn;
      QMUIRoundButton couponBtn = ViewBindings.findChildViewById(rootView, id);
      if (couponBtn == null) {
        break missingId;
      }

      id = R.id.coupon_desc_tv;
      TextView couponDescTv = ViewBindings.findChildViewById(rootView, id);
      if (couponDescTv == null) {
        break missingId;
      }

      id = R.id.coupon_info_tv;
      TextView couponInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoTv == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      QMUIRoundLinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_price_tv;
      TextView couponPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceTv == null) {
        break missingId;
      }

      id = R.id.coupon_time_tv;
      TextView couponTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTimeTv == null) {
        break missingId;
      }

      id = R.id.coupon_title_tv;
      TextView couponTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleTv == null) {
        break missingId;
      }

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

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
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

      id = R.id.signing_btn;
      QMUIRoundButton signingBtn = ViewBindings.findChildViewById(rootView, id);
      if (signingBtn == null) {
        break missingId;
      }

      id = R.id.signing_layout;
      QMUIRoundLinearLayout signingLayout = ViewBindings.findChildViewById(rootView, id);
      if (signingLayout == null) {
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

      // The cast runs only after all twenty-five lookups have succeeded, and it throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentPayResultBinding((LinearLayout) rootView, carLayout, carTv, couponBtn,
          couponDescTv, couponInfoTv, couponLayout, couponPriceTv, couponTimeTv, couponTitleTv,
          discountLayout, discountTv, discountValueTv, infoText, lottie, payStatusInfoTv,
          payStatusTv, signingBtn, signingLayout, tvBillTime, tvBillTotal, tvCreatedTime, tvPayType,
          tvPaymentName, tvWaterNum, waterNumLabelTv);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the XML id
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is reported, even when several views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
