/*
 * Lists the payment methods the server allows for a business type and lets the user pick one, then
 * reports the choice to the host activity. The type read in onCreate chooses the scene string sent
 * to getPayMethod; the returned codes fill a list adapter, and the first code is preselected.
 * Tapping a row or the confirm button calls onPayModeSelected on the host, but only when the host
 * implements the listener interface.
 */
package com.aldemex.activity.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.aldemex.activity.R;
import com.aldemex.activity.act.service.pay.PayMethodNames;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.libvanke.adapter.QuickAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;
import com.aldemex.libvanke.base.BaseFragment;
import com.aldemex.libvanke.client.ApiClient;
import com.aldemex.libvanke.net.ApiResponse;

import java.util.List;

import rx.c_2;

/**
 * 支付模式选择
 */
@NBSInstrumented
public class PayModeFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.pay_type_list_view)
    ListView mPayTypeListView;
    @BindView(R.id.tvConfirmBill)
    TextView mTvConfirmBill;
    @BindView(R.id.pay_mode_layout)
    LinearLayout mPayModeLayout;

    /**
     * Defaults to 0 when no arguments are set; 0 and any value other than 1 to 4 use the plain
     * getPayMethod request.
     */
    private int businessType;
    QuickAdapter<String> adapter;
    private OnPayModeSelectedListener listener;
    /**
     * The empty string means nothing is chosen yet; the confirm button ignores clicks until it is
     * filled.
     */
    private String selectedPayMethod = "";

    public static PayModeFragment newInstance(int businessType) {
        PayModeFragment fragment = new PayModeFragment();
        Bundle args = new Bundle();
        args.putInt("BUSINESS_TYPE", businessType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface still shows the list, but every selection
        // is dropped.
        if (context instanceof OnPayModeSelectedListener) {
            listener = (OnPayModeSelectedListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            businessType = getArguments().getInt("BUSINESS_TYPE");
        }
    }

    @Override
    protected void initViews() {
        // The adapter must exist before the request is made, because the success callback writes
        // the results into it.
        setupPayTypeList();
        loadPayMethods();
    }

    private void setupPayTypeList() {
        adapter = new QuickAdapter<String>(getContext(), R.layout.pay_mode_list_item) {
            @Override
            protected void convert(ViewHolder vh, String item, int position) {
                vh.setImageResource(R.id.img, PayMethodNames.getIconRes(item));
                vh.setText(R.id.name_tv, PayMethodNames.getName(item));
                // Each row is ticked when its code equals selectedPayMethod, so any change to the
                // selection needs notifyDataSetChanged to redraw the ticks.
                vh.setChecked(R.id.check_box, TextUtils.equals(selectedPayMethod, item));
            }
        };
        mPayTypeListView.setAdapter(adapter);
        mPayTypeListView.setOnItemClickListener(this);
    }

    private void loadPayMethods() {
        CommonApiService commonApiService = ApiClient.getInstance().create(CommonApiService.class);
        // The request built here is used only when no branch below replaces it; types 1 and 2
        // share the "aldemexService" scene.
        c_2<ApiResponse<List<String>>> request = commonApiService.getPayMethod();

        if (businessType == 1 || businessType == 2) {
            request = commonApiService.getPayMethod("aldemexService");
        } else if (businessType == 3) {
            request = commonApiService.getPayMethod("reward");
        } else if (businessType == 4) {
            request = commonApiService.getPayMethod("fleamarket");
        }

        RequestHelper.subscribe(request, new ApiCallback(this) {
            @Override
            protected void onSuccess(Object obj) {
                ApiResponse<List<String>> response = (ApiResponse<List<String>>) obj;
                onResponse(response);
            }

            @Override
            protected void onFail(Throwable error) {

            }

            protected void onResponse(ApiResponse<List<String>> response) {
                List<String> data = response.getData();
                // A null list leaves the adapter as it was; an empty list clears it and leaves no
                // method selected.
                if (data != null) {
                    if (!data.isEmpty()) {
                        // Preselecting the first code does not call the listener, so the host
                        // hears nothing until a tap.
                        selectedPayMethod = data.get(0);
                    }
                    adapter.setData(data);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_mode;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected View getLoadingTargetView() {
        // The layout root is the view the base class uses to show loading state.
        return mPayModeLayout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The enter and exit calls wrap the handler for tracing and do not change the selection
        // logic.
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The tapped row becomes the selection, and redrawing the list moves the tick to that row.
        selectedPayMethod = adapter.getItem(position);
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onPayModeSelected(selectedPayMethod);
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    @OnClick(R.id.tvConfirmBill)
    void onPayTvClick() {
        // Confirm sends the current choice again, whether it came from a tap or from the
        // preselected first code.
        if (!TextUtils.isEmpty(selectedPayMethod)) {
            if (listener != null) {
                listener.onPayModeSelected(selectedPayMethod);
            }
        }
    }

    /**
     * Package-private, so only classes in this package can implement it and receive selections.
     */
    interface OnPayModeSelectedListener {
        void onPayModeSelected(String payMode);
    }
}
