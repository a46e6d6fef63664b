/*
 * Shows a prepay detail screen: the saved main house name, a price string taken from the launching
 * intent, and a list of payment schemes with balances fetched from the property API.
 * initViewsAndEvents starts the asynchronous scheme request and fills the static text at once. The
 * list fills in when the response arrives, with a no-data message if it is empty. The prepay
 * button opens ServiceBillPrepayChooseAct with the same extras this screen received, and the
 * lifecycle overrides report each stage to the NBS trace and app-state classes around the normal
 * super calls.
 */
package com.aldemex.activity.act.service;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.PropertyApiService;
import com.aldemex.activity.dao.SharedPreferenceDao;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.ui.BaseActivity3;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetServicePaymentSchemeResponse;
import com.aldemex.libvanke.adapter.QuickAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.net.ApiResponse;

@NBSInstrumented
public class ServiceBillPrepayListActivity extends BaseActivity3 implements TraceFieldInterface {

    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.house_tv)
    TextView mHouseTv;
    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.pre_pay_btn)
    TextView mPrePayBtn;

    @Override
    protected void initViewsAndEvents() {
        loadPaymentScheme();
        GetMeHouseResponse.Result mainHouse = SharedPreferenceDao.getInstance(this).getMainHouse();
        // With no saved main house, an empty name is still formatted into the house_of string, so
        // the text is never left unset.
        String houseName = mainHouse != null ? mainHouse.getWholeName() : "";
        mHouseTv.setText(getString(R.string.house_of, houseName));
        // Expects the price text under "data" (read once the views are bound: the base hands the
        // extras before the content is set). The same extras are forwarded unchanged when prepay
        // is clicked.
        mPriceTv.setText(getIntent().getStringExtra("data"));
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.prepay_detail);
    }

    @Override
    protected int getChildContentViewLayoutID() {
        return R.layout.activity_service_bill_prepay_list;
    }

    private void loadPaymentScheme() {
        PropertyApiService apiService = ApiClient.getInstance().create(PropertyApiService.class);
        // The request is subscribed through the base class's mRxManager. A null result or any
        // failure leaves the list without an adapter and shows no empty message.
        mRxManager.subscribe(apiService.getPaymentScheme(), new ApiCallback<ApiResponse<GetServicePaymentSchemeResponse.Result>>(this) {
            @Override
            public void onSuccess(ApiResponse<GetServicePaymentSchemeResponse.Result> response) {
                if (response.getResult() != null) {
                    showPaymentScheme(response.getResult());
                }

            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    private void showPaymentScheme(GetServicePaymentSchemeResponse.Result result) {
        // Each scheme becomes one common_list_item_layout row, with the scheme name in name_tv and
        // the balance in value_tv.
        QuickAdapter<GetServicePaymentSchemeResponse.Result.Data> adapter = new QuickAdapter<GetServicePaymentSchemeResponse.Result.Data>(this, R.layout.common_list_item_layout, result.getData()) {
            @Override
            protected void convert(ViewHolder holder, GetServicePaymentSchemeResponse.Result.Data data, int position) {
                holder.setText(R.id.name_tv, data.getSchemeName());
                holder.setText(R.id.value_tv, data.getBalance());
            }
        };

        mListView.setAdapter(adapter);

        // Checked after setAdapter, so a successful response with zero schemes shows the no_data
        // message.
        if (adapter.isEmpty()) {
            showEmpty(getString(R.string.no_data), 0, "", null);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mFrameLayout;
    }

    @OnClick(R.id.pre_pay_btn)
    void onPrepayClick() {
        // Forwarding getIntent().getExtras() passes the same "data" price on to the choose screen.
        readyGo(ServiceBillPrepayChooseAct.class, getIntent().getExtras());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Here and in onPostResume, onStart and onStop the event is recorded before super runs,
        // while onCreate starts tracing only after super has returned.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
