/*
 * Butterknife binder for OrderPayActivity that fills eight view fields from source and wires two
 * clickable views, go_select_card_rl and pay_now_btn. Their clicks call gotoSelectPayCard and
 * payRightNow on the activity. Those two views are also kept in this binder's own fields, so
 * unbind can detach their listeners after clearing every activity field. unbind throws if it is
 * called twice.
 */
package com.aldemex.activity.module.shoppingMall.payLogic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
     * These hold the clicked views for unbind only. They are not exposed to the activity.
     */
    private View gotoSelectPayCard;
    private View payRightNow;

    @UiThread
    public OrderPayActivity_ViewBinding(OrderPayActivity target, View source) {
        this.target = target;

        target.mPayToCompanyTv = Utils.findRequiredViewAsType(source, R.id.pay_to_company_tv, "field 'mPayToCompanyTv'", TextView.class);
        target.mPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'mPayMoneyTv'", TextView.class);
        target.mCardNumTv = Utils.findRequiredViewAsType(source, R.id.card_num_tv, "field 'mCardNumTv'", TextView.class);
        target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'mArrowIv'", ImageView.class);
        View view;
        // For clickable views the lookup and the cast are separate steps, because the same untyped
        // view gets the click listener and is kept for unbind. The description names both the
        // field and the method, so an error message points at both.
        view = Utils.findRequiredView(source, R.id.go_select_card_rl, "field 'mGoSelectCardIv' and method 'gotoSelectPayCard'");
        target.mGoSelectCardIv = Utils.castView(view, R.id.go_select_card_rl, "field 'mGoSelectCardIv'", RelativeLayout.class);
        gotoSelectPayCard = view;
        // DebouncingOnClickListener drops a repeat click that arrives before Butterknife's
        // main-thread reset, so a quick double tap runs the handler once. It calls the
        // constructor's target parameter, not this.target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoSelectPayCard();
            }
        });
        target.mCardOwnerTv = Utils.findRequiredViewAsType(source, R.id.card_owner_tv, "field 'mCardOwnerTv'", TextView.class);
        target.mDismissArrowIv = Utils.findRequiredViewAsType(source, R.id.dismiss_arrow_iv, "field 'mDismissArrowIv'", ImageView.class);
        target.mPayCardOwnerLl = Utils.findRequiredViewAsType(source, R.id.card_owner_ll, "field 'mPayCardOwnerLl'", LinearLayout.class);
        // Same pattern as the card selector: the required view, a typed cast into mPayNowBtn, a
        // stored reference and a debounced click listener.
        view = Utils.findRequiredView(source, R.id.pay_now_btn, "field 'mPayNowBtn' and method 'payRightNow'");
        target.mPayNowBtn = Utils.castView(view, R.id.pay_now_btn, "field 'mPayNowBtn'", Button.class);
        payRightNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each debounced tap calls payRightNow once on the activity.
                target.payRightNow();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line, any further unbind throws at the check above.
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

        // The anonymous listeners capture target, so they are removed from the views before the
        // references are dropped. Otherwise a view that outlives the binder would keep the
        // activity reachable.
        gotoSelectPayCard.setOnClickListener(null);
        gotoSelectPayCard = null;
        payRightNow.setOnClickListener(null);
        payRightNow = null;
    }
}
