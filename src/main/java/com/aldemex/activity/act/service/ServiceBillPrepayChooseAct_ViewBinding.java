/*
 * Connects the prepay-choose screen's views to ServiceBillPrepayChooseAct. The constructor looks
 * up six views by id in the source view and stores them in the activity's fields. It also attaches
 * debounced click listeners that call onChooseScheme, onProblemClick and onConfirmBill on the
 * activity. unbind undoes this once, nulling the fields and detaching the three listeners; a
 * second call throws.
 */
package com.aldemex.activity.act.service;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.BlockMenuItem;

public class ServiceBillPrepayChooseAct_ViewBinding implements Unbinder {
    private ServiceBillPrepayChooseAct target;

    /**
     * The three clickable views are also kept here so unbind can still detach their listeners
     * after it has nulled the activity's fields.
     */
    private View viewChooseScheme;
    private View viewHaveProblem;
    private View viewToPrePayFee;

    public ServiceBillPrepayChooseAct_ViewBinding(final ServiceBillPrepayChooseAct target, View source) {
        this.target = target;

        View view;
        target.mTvMainHouse = Utils.findRequiredViewAsType(source, R.id.tvMainHouse, "field 'mTvMainHouse'", TextView.class);
        target.mTvRemain = Utils.findRequiredViewAsType(source, R.id.tvRemain, "field 'mTvRemain'", TextView.class);
        // findRequiredView fails on a missing id with this description, which names both the field
        // and the click handler. castView then checks the type on its own, because the same view
        // also gets a listener.
        view = Utils.findRequiredView(source, R.id.bmiChooseScheme, "field 'mBmiChooseScheme' and method 'onChooseScheme'");
        target.mBmiChooseScheme = Utils.castView(view, R.id.bmiChooseScheme, "field 'mBmiChooseScheme'", BlockMenuItem.class);
        viewChooseScheme = view;
        // Each anonymous listener holds the activity through the final target parameter, so the
        // view keeps the activity reachable until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChooseScheme();
            }
        });
        target.mEtSumOfMoney = Utils.findRequiredViewAsType(source, R.id.etSumOfMoney, "field 'mEtSumOfMoney'", EditText.class);

        view = Utils.findRequiredView(source, R.id.tvHaveProblem, "field 'mTvHaveProblem' and method 'onProblemClick'");
        target.mTvHaveProblem = Utils.castView(view, R.id.tvHaveProblem, "field 'mTvHaveProblem'", TextView.class);
        viewHaveProblem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProblemClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.tvToPrePayFee, "field 'mTvToPrePayFee' and method 'onConfirmBill'");
        target.mTvToPrePayFee = Utils.castView(view, R.id.tvToPrePayFee, "field 'mTvToPrePayFee'", TextView.class);
        viewToPrePayFee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmBill();
            }
        });
    }

    @Override
    public void unbind() {
        ServiceBillPrepayChooseAct target = this.target;
        // target is copied to a local and the field is cleared first. A second unbind then finds
        // null and throws, while this call still has the activity whose fields it must clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMainHouse = null;
        target.mTvRemain = null;
        target.mBmiChooseScheme = null;
        target.mEtSumOfMoney = null;
        target.mTvHaveProblem = null;
        target.mTvToPrePayFee = null;

        viewChooseScheme.setOnClickListener(null);
        viewChooseScheme = null;
        viewHaveProblem.setOnClickListener(null);
        viewHaveProblem = null;
        viewToPrePayFee.setOnClickListener(null);
        viewToPrePayFee = null;
    }
}
