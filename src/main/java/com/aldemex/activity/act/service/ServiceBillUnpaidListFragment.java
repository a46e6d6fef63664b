/*
 * Shows unpaid property bills in an ExpandableListView backed by UnpaidBillAdapter, fetching them
 * from the property API one window of months at a time. The first load happens when the fragment
 * first becomes visible. Refresh resets to page 0 and replaces the list, while load-more moves one
 * page further back and appends. If the host context implements BillLoadListener, it is told about
 * each received result and whether the adapter holds any bills, and it can read back the bills and
 * their unpaid total.
 */
package com.aldemex.activity.act.service;

import android.content.Context;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.UnpaidBillAdapter;
import com.aldemex.activity.common.apiservice.PropertyApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.commonview.RefreshLayout;
import com.aldemex.activity.http.response.GetServicePropertyBillResponse;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.utils.MoneyUtils;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.base.BaseFragment;
import com.aldemex.libvanke.net.ApiResponse;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物业费明细 Fragment
 * <p>
 * Use the {@link ServiceBillUnpaidListFragment#newInstance()} factory method to
 * create an instance of this fragment.
 */
public class ServiceBillUnpaidListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        UnpaidBillAdapter.BillAdapterListener, RefreshLayout.OnRefreshLoadListener {
    @BindView(R.id.expand_list)
    ExpandableListView mListView;

    /**
     * Page 0 is the newest window. onLoadMore raises this before the request, and a failed request
     * lowers it again.
     */
    private int pageIndex = 0;

    UnpaidBillAdapter adapter;
    private ServiceBillUnpaidListFragment.BillLoadListener listener;

    public static ServiceBillUnpaidListFragment newInstance() {
        ServiceBillUnpaidListFragment fragment = new ServiceBillUnpaidListFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null, and every use below
        // checks for that.
        if (context instanceof ServiceBillUnpaidListFragment.BillLoadListener) {
            listener = (ServiceBillUnpaidListFragment.BillLoadListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void initViews() {
        // Binding must run before initList, which dereferences mListView.
        ButterKnife.bind(this, getView());
        // init list
        initList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_bill_unpaid_list;
    }

    @Override
    protected void onFirstUserVisible() {
        loadBills();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return mListView;
    }

    private void initList() {
        // Clearing the group indicator removes the default expand arrow; the adapter also serves
        // as the child-click listener.
        mListView.setGroupIndicator(null);
        adapter = new UnpaidBillAdapter(getContext());
        adapter.setBillAdapterListener(this);
        mListView.setAdapter(adapter);
        mListView.setOnChildClickListener(adapter);
    }

    private void loadBills() {
        PropertyApiService apiService = ApiClient.getInstance().create(PropertyApiService.class);
        Map<String, String> args = new HashMap<>();
        args.put("arrears_only", "3");
        // Windows do not overlap and run from the older month to the newer. Page 0 runs from 12
        // months ago to now, and page 1 from 25 to 13 months ago.
        args.put("begin_date", formatEndMonth(pageIndex));
        args.put("end_date", formatBeginMonth(pageIndex));

        mRxManager.subscribe(apiService.getBills(args), new ApiCallback<ApiResponse<GetServicePropertyBillResponse.Result>>(this) {
            @Override
            public void onSuccess(ApiResponse<GetServicePropertyBillResponse.Result> response) {
                if (response.getResult() != null) {
                    showBills(response.getResult());
                }
            }

            @Override
            public void onFail(Throwable e) {
                // Undoing the increment lets the next load-more retry the same window, and page 0
                // is never lowered below zero.
                if (pageIndex > 0) {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * Re-requests the current pageIndex without resetting it, so after two load-mores it fetches
     * page 2 and merges that into the list.
     */
    public void reload() {
        loadBills();
    }

    private void showBills(GetServicePropertyBillResponse.Result result) {
        // The listener hears every non-null result, including empty later pages, before the
        // adapter is changed.
        if (listener != null) {
            listener.onBillsLoaded(result);
        }
        // 状态更新
        if (pageIndex > 0) {
            // An empty later page returns here, leaving the list, the empty state and the
            // availability callback as they were, while pageIndex keeps its raised value.
            if (result.getBis() == null || result.getBis().isEmpty()) {
                return;
            }

        }
        if (pageIndex == 0) {
            adapter.setBills(result.getBis());
        } else {
            // Later pages are appended to a copy of the current bills, so older windows come last,
            // and the copy then replaces the adapter's list.
            List<GetServicePropertyBillResponse.Result.BIS> merged = new ArrayList<>();
            if (adapter.getBills() != null) {
                merged.addAll(adapter.getBills());
            }
            merged.addAll(result.getBis());
            adapter.setBills(merged);
        }
        // 空数据状态
        if (adapter.isEmpty()) {
            showEmpty(getString(R.string.no_data), 0, "", null);
        } else {
            restore();
        }

        notifyBillsAvailable();
    }

    /**
     * 当前页的起始月份，每页偏移 13 个月
     *
     * @return yyyy-MM
     */
    private String formatBeginMonth(int pageIndex) {
        // A negative page is treated as 0. Page 2 gives 26 months before now, the newer edge of
        // that page's window.
        pageIndex = pageIndex < 0 ? 0 : pageIndex;
        int numberOfMonth = 13 * pageIndex;
        Date now = new Date(System.currentTimeMillis());
        Date month = DateUtils.monthsBefore(now, numberOfMonth);
        // The locale's default date format is reshaped with the yyyy-MM pattern, so only year and
        // month reach the request.
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        String pattern = "yyyy-MM";
        format.applyPattern(pattern);
        return format.format(month);
    }

    /**
     * 当前页的结束月份，即起始月份再偏移 12 个月
     *
     * @return yyyy-MM
     */
    private String formatEndMonth(int pageIndex) {
        pageIndex = pageIndex < 0 ? 0 : pageIndex;
        // Page 1 gives 13 + 12 = 25 months before now.
        int numberOfMonth = 13 * pageIndex + 12;
        Date now = new Date(System.currentTimeMillis());
        Date month = DateUtils.monthsBefore(now, numberOfMonth);
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        String pattern = "yyyy-MM";
        format.applyPattern(pattern);
        return format.format(month);
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        loadBills();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadBills();
    }

    @Override
    public void notifyBillsAvailable() {
        List<GetServicePropertyBillResponse.Result.BIS> adapterList = adapter.getBills();
        if (listener != null) {
            // True only when the adapter holds at least one bill; a null list counts as none.
            listener.onBillsAvailable((adapterList != null) && (!adapterList.isEmpty()));
        }
    }

    public List<GetServicePropertyBillResponse.Result.BIS> getBills() {
        return adapter.getBills();
    }

    public List<GetServicePropertyBillResponse.Result.BIS> getPaidBills() {
        return adapter.getPaidBills();
    }

    /**
     * Adds each bill's unpaid amount as a BigDecimal. With no bills the result is "0", and the
     * string keeps the summed scale, so 1.50 plus 2.25 gives "3.75".
     */
    public String getTotalUnpaid() {
        List<GetServicePropertyBillResponse.Result.BIS> adapterList = adapter.getBills();
        BigDecimal money = BigDecimal.ZERO;
        if (adapterList != null) {
            for (GetServicePropertyBillResponse.Result.BIS b : adapterList) {
                money = money.add(MoneyUtils.toBigDecimal(b.getTotalUnpaid()));
            }
        }

        return money.toString();
    }

    public interface BillLoadListener {

        void onBillsLoaded(GetServicePropertyBillResponse.Result result);

        void onBillsAvailable(boolean hasBills);

    }
}
