/*
 * Gives typed references to every view of the act_service_pay_success layout under a LinearLayout
 * root, including a Lottie animation view and QMUI round widgets. inflate builds the tree from the
 * layout and hands it to bind; bind can also be called on a tree that already exists. bind looks
 * up seventeen children by id in a fixed order and throws at the first missing one, so a returned
 * binding has every field set. Nothing but the views is stored, and all fields are final.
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
 * Bind方法会实例化出 Binding实例，此类实现ViewBinding接口
 */
public final class ActServicePaySuccessBinding implements ViewBinding {
    /**
     * Top of the tree and the value getRoot returns; unlike the other fields it is not looked up
     * by id, since it is the view bind was given.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout carLayout;

    @NonNull
    public final TextView carTv;

    @NonNull
    public final LinearLayout discountLayout;

    @NonNull
    public final TextView discountTv;

    @NonNull
    public final TextView discountValueTv;

    /**
     * Typed by the animation library's view class, so the layout must declare that type under
     * lottie; a view of another type there is still found, but fails with ClassCastException when
     * it is assigned in bind.
     */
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
     * Assigns the views as passed, with no lookups or checks; bind is the path that ensures none
     * of them is null.
     */
    public ActServicePaySuccessBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout carLayout, @NonNull TextView carTv,
            @NonNull LinearLayout discountLayout, @NonNull TextView discountTv,
            @NonNull TextView discountValueTv, @NonNull LottieAnimationView lottie,
            @NonNull TextView payStatusInfoTv, @NonNull TextView payStatusTv,
            @NonNull QMUIRoundButton signingBtn, @NonNull QMUIRoundLinearLayout signingLayout,
            @NonNull TextView tvBillTime, @NonNull TextView tvBillTotal,
            @NonNull TextView tvCreatedTime, @NonNull TextView tvPayType,
            @NonNull TextView tvPaymentName, @NonNull TextView tvWaterNum,
            @NonNull TextView waterNumLabelTv) {
        this.rootView = rootView;
        this.carLayout = carLayout;
        this.carTv = carTv;
        this.discountLayout = discountLayout;
        this.discountTv = discountTv;
        this.discountValueTv = discountValueTv;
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

    @NonNull
    public static ActServicePaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params declared on the root element are not applied
        // and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActServicePaySuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the check below, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.act_service_pay_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws after the root has already been added
        // to parent.
        return bind(root);
    }

    /**
     * Expects the LinearLayout root of this layout; every view is searched for below rootView.
     */
    @NonNull
    public static ActServicePaySuccessBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // A null lookup breaks out of this labeled block and falls through to the throw; the
        // return inside the block is the only way out with a result.
        missingId: {
            // For example, if car_layout and car_tv exist but discount_layout does not, id is left
            // at R.id.discount_layout and the message names it; the later lookups never run.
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

            // The root is cast to LinearLayout only here, after all seventeen lookups have passed;
            // a root of another type throws ClassCastException at this point.
            return new ActServicePaySuccessBinding((LinearLayout) rootView, carLayout, carTv,
                    discountLayout, discountTv, discountValueTv, lottie, payStatusInfoTv,
                    payStatusTv, signingBtn, signingLayout, tvBillTime, tvBillTotal, tvCreatedTime,
                    tvPayType, tvPaymentName, tvWaterNum, waterNumLabelTv);
        }
        // Resolves the failing id to its resource name, so the message is readable rather than a
        // raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
