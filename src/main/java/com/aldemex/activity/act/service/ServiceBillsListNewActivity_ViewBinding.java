/*
 * Binds the activity's views and click handlers in ButterKnife style. The constructor looks up
 * each required view in source, stores it in the matching field of target, and attaches debounced
 * listeners that call the activity's three @OnClick methods. unbind reverses this: it nulls every
 * bound field and detaches the listeners, so the views and the activity stop being referenced. A
 * second call to unbind throws.
 */
package com.aldemex.activity.act.service;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.aldemex.activity.R;

public class ServiceBillsListNewActivity_ViewBinding implements Unbinder {
    private ServiceBillsListNewActivity target;

    /**
     * The three clickable views are kept here so that unbind can remove their listeners.
     */
    private View proPaidFeeView;
    private View prepayFeeView;
    private View payFeeView;

    public ServiceBillsListNewActivity_ViewBinding(final ServiceBillsListNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // the layout or the view has another type.
        target.mTvUnPaidFee = Utils.findRequiredViewAsType(source, R.id.tvUnPaidFee, "field 'mTvUnPaidFee'", TextView.class);
        // The balance text is both a bound field and a click target, so it is looked up once and
        // then cast, and the same view receives the listener.
        view = Utils.findRequiredView(source, R.id.tvProPaidFee, "field 'mTvProPaidFee' and method 'onPrepayTvClick'");
        target.mTvProPaidFee = Utils.castView(view, R.id.tvProPaidFee, "field 'mTvProPaidFee'", TextView.class);
        proPaidFeeView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
        // forwarding to the activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrepayTvClick();
            }
        });
        target.mTvServiceMainHouse = Utils.findRequiredViewAsType(source, R.id.tvServiceMainHouse, "field 'mTvServiceMainHouse'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.btnPrepayFee, "field 'mBtnPrepayFee' and method 'onPrePayClick'");
        target.mBtnPrepayFee = Utils.castView(view, R.id.btnPrepayFee, "field 'mBtnPrepayFee'", Button.class);
        prepayFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrePayClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPayFee, "field 'mBtnPayFee' and method 'onPayClick'");
        target.mBtnPayFee = Utils.castView(view, R.id.btnPayFee, "field 'mBtnPayFee'", Button.class);
        payFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPayClick();
            }
        });
        target.mLlBottomBtn = Utils.findRequiredViewAsType(source, R.id.llBottomBtn, "field 'mLlBottomBtn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ServiceBillsListNewActivity target = this.target;
        // target is cleared on the first unbind, so calling unbind again throws instead of
        // unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvUnPaidFee = null;
        target.mTvProPaidFee = null;
        target.mTvServiceMainHouse = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mBtnPrepayFee = null;
        target.mBtnPayFee = null;
        target.mLlBottomBtn = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // back into the activity.
        proPaidFeeView.setOnClickListener(null);
        proPaidFeeView = null;
        prepayFeeView.setOnClickListener(null);
        prepayFeeView = null;
        payFeeView.setOnClickListener(null);
        payFeeView = null;
    }
}
