/*
 * Binds OrderPayActivity's nine view fields to their layout ids and routes clicks on the card row
 * and the pay button to gotoSelectPayCard and payRightNow. The two clickable views are also kept
 * in fields of their own, so unbind can detach their listeners after nulling every field on the
 * activity. Both handlers are DebouncingOnClickListener instances, which ignore further clicks
 * until the current one has been dispatched, so a quick double tap starts only one action.
 */
package com.aldemex.activity.act.shoppingMall.payLogic;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
    private OrderPayActivity target;

    /**
     * Kept because unbind nulls the activity's fields first and still needs these views to remove
     * their listeners.
     */
    private View payNowView;
    private View goSelectCardView;

    @UiThread
    public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
        this.target = target;

        target.mPayToCompanyTv = Utils.findRequiredViewAsType(source, R.id.pay_to_company_tv, "field 'mPayToCompanyTv'", TextView.class);
        target.mPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'mPayMoneyTv'", TextView.class);
        target.mCardNumTv = Utils.findRequiredViewAsType(source, R.id.card_num_tv, "field 'mCardNumTv'", TextView.class);
        target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'mArrowIv'", ImageView.class);
        // findRequiredView is followed by castView because the untyped View is also needed for the
        // listener. The description names both the field and the method so a missing view reports
        // what depended on it.
        goSelectCardView = Utils.findRequiredView(source, R.id.go_select_card_rl, "field 'mGoSelectCardIv' and method 'gotoSelectPayCard'");
        target.mGoSelectCardIv = Utils.castView(goSelectCardView, R.id.go_select_card_rl, "field 'mGoSelectCardIv'", RelativeLayout.class);
        goSelectCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoSelectPayCard();
            }
        });
        target.mCardOwnerTv = Utils.findRequiredViewAsType(source, R.id.card_owner_tv, "field 'mCardOwnerTv'", TextView.class);
        target.mDismissArrowIv = Utils.findRequiredViewAsType(source, R.id.dismiss_arrow_iv, "field 'mDismissArrowIv'", ImageView.class);
        target.mPayCardOwnerLl = Utils.findRequiredViewAsType(source, R.id.card_owner_ll, "field 'mPayCardOwnerLl'", LinearLayout.class);
        payNowView = Utils.findRequiredView(source, R.id.pay_now_btn, "field 'mPayNowBtn' and method 'payRightNow'");
        target.mPayNowBtn = Utils.castView(payNowView, R.id.pay_now_btn, "field 'mPayNowBtn'", Button.class);
        payNowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.payRightNow();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPayActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPayToCompanyTv = null;
        target.mPayMoneyTv = null;
        target.mCardNumTv = null;
        target.mArrowIv = null;
        target.mGoSelectCardIv = null;
        target.mCardOwnerTv = null;
        target.mDismissArrowIv = null;
        target.mPayCardOwnerLl = null;
        target.mPayNowBtn = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // handlers, which capture target.
        goSelectCardView.setOnClickListener(null);
        goSelectCardView = null;
        payNowView.setOnClickListener(null);
        payNowView = null;
    }
}
