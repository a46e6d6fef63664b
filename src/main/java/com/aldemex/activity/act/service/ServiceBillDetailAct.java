/*
 * Shows the bills of one month. It reads a serialized list of bill entries from the launching
 * intent, or a single entry under a fallback key. It fills a header with the month of the first
 * entry, a fixed status text and the sum of every entry's fee, then lists each entry in a
 * collapsed child view. The lifecycle overrides only report creation, resume, start and stop to a
 * tracing agent around the base-class calls.
 */
package com.aldemex.activity.act.service;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseActivity2;
import com.aldemex.activity.http.response.GetServicePropertyBillResponse;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.utils.MoneyUtils;
import com.aldemex.activity.widget.view.BillExpandChildView;

import java.math.BigDecimal;
import java.util.List;

@NBSInstrumented
public class ServiceBillDetailAct extends BaseActivity2 implements TraceFieldInterface {

    /**
     * Built in initViewsAndEvents over the same list that feeds the header, so the rows and the
     * total always describe the same entries.
     */
    com.aldemex.libvanke.adapter.QuickAdapter<GetServicePropertyBillResponse.Result.BIS> adapter;

    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.list_view)
    ListView mListView;

    @Override
    protected void initViewsAndEvents() {
        // Binding must come first, because the header fields read below are only assigned by the
        // generated binding.
        ButterKnife.bind(this);
        //noinspection unchecked
        List<GetServicePropertyBillResponse.Result.BIS> bills = (List<GetServicePropertyBillResponse.Result.BIS>) getIntent().getSerializableExtra("data");
        // the older bill lists hand one month in as "oneBill"
        if (bills == null && getIntent().hasExtra("oneBill")) {
            // singletonList gives an immutable one-element list, which is enough because the list
            // is only read from here on.
            bills = java.util.Collections.singletonList((GetServicePropertyBillResponse.Result.BIS) getIntent().getSerializableExtra("oneBill"));
        }
        // On a null or empty list the header keeps whatever text the layout gives it, and only the
        // adapter is created.
        if (bills != null && !bills.isEmpty()) {
            GetServicePropertyBillResponse.Result.BIS first = bills.get(0);
            // The month key arrives in "yyyy-MM" form and is rewritten into the Chinese
            // year-and-month form for display.
            mTimeTv.setText(DateUtils.convertFormat(first.getMth(), "yyyy-MM", "yyyy年MM月"));
            mStatusTv.setText("已结清");

            // The total covers every entry in the list, not only the first entry that supplied the
            // month.
            mPriceTv.setText("本期费用合计:" + totalFee(bills));
        }

        adapter = new com.aldemex.libvanke.adapter.QuickAdapter<GetServicePropertyBillResponse.Result.BIS>(this, R.layout.bill_expand_list_child_item, bills) {
            @Override
            protected void convert(com.aldemex.libvanke.adapter.ViewHolder holder, GetServicePropertyBillResponse.Result.BIS data, int position) {
                BillExpandChildView billExpandChildView = (BillExpandChildView) holder.getView(R.id.bill_expand_child_view);
                // List rows are recycled, so each bind forces the collapsed state and resets the
                // child view before new data is set. Without this, a reused row could keep the
                // expanded state or the stale values of an earlier entry.
                billExpandChildView.setShowState(false);
                billExpandChildView.applyShowState();
                billExpandChildView.resetViews();
                billExpandChildView.setData(data);
            }
        };
        mListView.setAdapter(adapter);
    }

    /**
     * Adds each entry's getTotalExpenses as a BigDecimal to avoid floating-point rounding, then
     * formats the sum with MoneyUtils. Two entries of 12.50 and 7.30 sum to 19.80 before
     * formatting, and a null list gives a formatted zero.
     */
    private String totalFee(List<GetServicePropertyBillResponse.Result.BIS> bills) {
        BigDecimal total = BigDecimal.ZERO;
        if (bills != null) {
            for (GetServicePropertyBillResponse.Result.BIS b : bills) {
                total = total.add(MoneyUtils.toBigDecimal(b.getTotalExpenses()));
            }
        }
        return MoneyUtils.format(total);
    }

    @Override
    public CharSequence getTitleText() {
        return getString(R.string.service_bill_detail);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_service_bill_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts only after super.onCreate, so the base class has already set up the
        // layout.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }


    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }


    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
