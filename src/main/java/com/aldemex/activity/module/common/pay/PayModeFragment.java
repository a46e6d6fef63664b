/*
 * Lists the payment channels a business accepts and reports the user's choice to the host.
 * onCreate reads the business type and an optional bizType, and initViewsAndEvents builds the
 * adapter and requests the channels. With no bizType, an endpoint chosen by business type is
 * queried and its results are filtered to channels that PayUtil can label. Otherwise a second
 * endpoint is queried by bizType. selectedPayType is shared by the row renderer, list taps and the
 * confirm button, and each passes the choice to the host through OnPayClickListener.
 */
package com.aldemex.activity.module.common.pay;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldemex.activity.R;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCommonFragment;
import com.aldemex.activity.module.common.model.apiservice.PayApiService;
import com.aldemex.activity.module.common.model.response.PayChannelData;
import com.aldemex.activity.module.pay.PayUtil;
import com.aldemex.libvanke.adapter.CommonAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class PayModeFragment extends BaseCommonFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.pay_type_list_view)
    ListView mPayTypeListView;
    @BindView(R.id.tvConfirmBill)
    TextView mTvConfirmBill;
    @BindView(R.id.pay_mode_layout)
    LinearLayout mPayModeLayout;

    /**
     * Holds channel type strings. Rows are drawn from selectedPayType, so the list must be
     * notified after it changes.
     */
    CommonAdapter<String> adapter;

    private int businessType;
    /**
     * Starts empty, so the confirm button does nothing until a channel is loaded or tapped.
     */
    private String selectedPayType = "";
    /**
     * Stays null unless the two-argument newInstance was used. A non-empty value switches
     * loadPayTypes to the bizType endpoint.
     */
    private String bizType;

    /**
     * Set only when the host context implements the interface. Otherwise every callback below is
     * skipped.
     */
    private OnPayClickListener payClickListener;

    public static PayModeFragment newInstance(int businessType) {
        PayModeFragment fragment = new PayModeFragment();
        Bundle arg = new Bundle();
        arg.putInt("BUSINESS_TYPE", businessType);
        fragment.setArguments(arg);
        return fragment;
    }

    public static PayModeFragment newInstance(int businessType, String bizType) {
        PayModeFragment fragment = new PayModeFragment();
        Bundle arg = new Bundle();
        arg.putInt("BUSINESS_TYPE", businessType);
        arg.putString("biz_type",bizType);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnPayClickListener)
            payClickListener = (OnPayClickListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // getInt yields 0 when the key is missing, and fetchPayMethods maps 0 to "bp".
            businessType = getArguments().getInt("BUSINESS_TYPE");
            bizType=getArguments().getString("biz_type");
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_pay_mode;
    }

    @Override
    public void onBeforeInitView() {
        super.onBeforeInitView();
        // Bound fields stay null until this runs, so it must come before initViewsAndEvents.
        ButterKnife.bind(this, getView());
    }

    @Override
    public void initViewsAndEvents() {
        // The adapter must exist before the request, because the response handler writes into it.
        initAdapter();
        requestPayTypes();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<String>(getContext(), R.layout.pay_mode_list_item) {
            @Override
            protected void convert(ViewHolder viewHolder, String data, int position) {
                viewHolder.setImageResource(R.id.img, PayUtil.getChannelIcon(data));
                viewHolder.setText(R.id.name_tv, PayUtil.getChannelLabel(data));
                // Only the row whose type equals selectedPayType is checked, which makes the list
                // single-choice.
                viewHolder.setChecked(R.id.check_box, TextUtils.equals(selectedPayType, data));
            }
        };

        mPayTypeListView.setAdapter(adapter);
        mPayTypeListView.setOnItemClickListener(this);
    }

    private Observable<List<String>> loadPayTypes() {
        // A null or empty bizType takes the business-type path.
        if(TextUtils.isEmpty(bizType)) {
            Observable<HttpResult<List<String>>> payTypes = fetchPayMethods(businessType);
            // Null signals an unmapped business type, and requestPayTypes then skips the request.
            if (payTypes == null)
                return null;

            return payTypes.map(new Function<HttpResult<List<String>>, List<String>>() {
                @Override
                public List<String> apply(HttpResult<List<String>> listHttpResult) {
                    // A null data list gives an empty list rather than null. For example, [a, b,
                    // c] where b has no label becomes [a, c].
                    List<String> list = new ArrayList<>();
                    List<String> types = listHttpResult.getData();
                    if (types != null) {
                        for (String item : types) {
                            //过滤无用的支付类型
                            if (!TextUtils.isEmpty(PayUtil.getChannelLabel(item)))
                                list.add(item);
                        }
                    }
                    return list;
                }
            });
        }else{
            return HttpManager.getInstance().create(PayApiService.class).getNewPayMethod(bizType).map(new Function<HttpResultNew<PayChannelData>, List<String>>() {
                @Override
                public List<String> apply(HttpResultNew<PayChannelData> response) throws Exception {
                    List<String> list = new ArrayList<>();
                    // A null response or null data yields an empty list.
                    if (response != null&&response.getData() != null) {
                        PayChannelData d = response.getData();
                        List<PayChannelData.PayChannelItem> payChannels = d.payChannels;
                        // Every channel's type is kept here, without the PayUtil.getChannelLabel filter the
                        // other branch applies.
                        for (PayChannelData.PayChannelItem payChannelsBean:payChannels) {
                            list.add(payChannelsBean.getPayType());
                        }
                    }
                    return list;
                }
            });
        }
    }

    private void requestPayTypes() {
        Observable<List<String>> listObservable = loadPayTypes();
        // With no matching endpoint nothing is loaded, so the list stays empty and confirm stays
        // inert.
        if (listObservable == null)
            return;

        mRxManager.subscribe(listObservable, new RxSubscriber(this) {
            @Override
            public void onSuccess(Object o) {
                // The subscriber passes the mapped List<String> as an Object, hence the cast.
                List<String> types = (List<String>) o;
                handleTypes(types);
            }

            @Override
            public void onFail(Throwable e) {
            }

            protected void handleTypes(List<String> types) {
                if (types == null)
                    return;

                // The first type is preselected, so [x, y] selects x and confirm works at once. An
                // empty list leaves selectedPayType unchanged.
                if (!types.isEmpty())
                    selectedPayType = types.get(0);

                adapter.setData(types);
                // With exactly one type the host is told directly and can proceed without a tap.
                // With two or more types it waits for a row tap or confirm.
                if (types.size() == 1 && payClickListener != null) {
                    payClickListener.onSinglePayType(types.get(0));
                }
            }
        });
    }

    private Observable<HttpResult<List<String>>> fetchPayMethods(int businessType) {
        PayApiService apiService = HttpManager.getInstance().create(PayApiService.class);
        // Types 1, 2 and 14 share "aldemexService", and 9 and 11 share "car". Any other value
        // returns null.
        switch (businessType) {
            case 1:
            case 2:
                return apiService.getPayMethod("aldemexService");
            case 9:
            case 11:
                return apiService.getPayMethod("car");
            case 0:
                return apiService.getPayMethod("bp");
            case 3:
                return apiService.getPayMethod("reward");
            case 4:
                return apiService.getPayMethod("fleamarket");
            case 6:
                return apiService.getPayMethod("maintain");
            case 8:
                return apiService.getPayMethod("prepayment");
            case 10:
                return apiService.getPayMethod("fd_activity");
            case 12:
                return apiService.getPayMethod("aldemexServiceCarport");
            case 13:
                return apiService.getPayMethod("car_prepay");
            case 14:
                return apiService.getPayMethod("aldemexService");
        }

        return null;
    }

    @Override
    public View getLoadingTargetView() {
        // The mode container serves as the loading target for this fragment.
        return mPayModeLayout;
    }

    @Override
    public void onUserVisible(boolean isFirstVisible) {

    }

    @Override
    public void onUserInvisible(boolean isFirstInvisible) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row becomes the selection, and the list is redrawn so that only its check box
        // is set. The host is told immediately, just as on confirm.
        selectedPayType = adapter.getItem(position);
        adapter.notifyDataSetChanged();
        if (payClickListener != null)
            payClickListener.onPayTypeSelected(selectedPayType);
    }

    @OnClick(R.id.tvConfirmBill)
    void onPayTvClick() {
        // Ignored while nothing is selected, for example before the channels arrive or when none
        // load.
        if (TextUtils.isEmpty(selectedPayType))
            return;

        if (payClickListener != null)
            payClickListener.onPayTypeSelected(selectedPayType);
    }

    /**
     * Implemented by the hosting context. onPayTypeSelected fires on a row tap or on confirm, and
     * onSinglePayType fires when the loaded list has exactly one entry.
     */
    interface OnPayClickListener {
        void onPayTypeSelected(String payType);

        void onSinglePayType(String paytype);
    }
}
