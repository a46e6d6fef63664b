/*
 * Lists service bills month by month, with pull-to-refresh and load-more paging. Each request asks
 * for a window of months computed from monthOffset. The response is grouped by month into
 * monthBills and merged into allMonthBills, which is cleared when the offset is zero. The month
 * keys then become the adapter rows, replacing the rows on a first page and appending to them
 * otherwise. Row totals and the detail screen opened on click both read allMonthBills, so it has
 * to hold every page currently listed. A failed load-more steps monthOffset back, so the next
 * attempt requests the same window.
 */
package com.aldemex.activity.act.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.PropertyApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.commonview.RefreshLayout;
import com.aldemex.activity.http.response.GetServicePropertyBillResponse;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.utils.MoneyUtils;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.base.BaseFragment;
import com.aldemex.libvanke.net.ApiResponse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class ServiceBillListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener, RefreshLayout.OnRefreshLoadListener {

    com.aldemex.libvanke.adapter.QuickAdapter<String> adapter;

    @BindView(R.id.refresh)
    RefreshLayout mRefresh;
    @BindView(R.id.lvBillsAll)
    ListView mLvBillsAll;

    /**
     * Page index: 0 is the newest window, each load-more adds one, and refresh and reload reset it
     * to 0.
     */
    private int monthOffset = 0;// 账单偏移月份
    /**
     * Holds only the latest response, rebuilt by cacheBills on every success, with months in the
     * order the response first names them.
     */
    LinkedHashMap<String, List<GetServicePropertyBillResponse.Result.BIS>> monthBills = new LinkedHashMap<>();
    /**
     * Bills of every page loaded since the last first-page load, grouped by month key.
     */
    private final LinkedHashMap<String, List<GetServicePropertyBillResponse.Result.BIS>> allMonthBills = new LinkedHashMap<>();

    public static ServiceBillListFragment newInstance() {
        ServiceBillListFragment fragment = new ServiceBillListFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
    protected void initData() {
        ButterKnife.bind(this, getView());
        setupList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_bill_list;
    }

    @Override
    protected void loadData() {
        // The first load passes type 0, while the pull-to-refresh and load-more gestures both pass
        // type 1.
        loadBills(0);
    }

    @Override
    protected void initListeners() {

    }

    protected void lazyLoad() {

    }

    @Override
    protected View getLoadingTargetView() {
        return mRefresh;
    }

    private void setupList() {
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadListener(this);

        // The items are the month keys in "yyyy-MM" form; the price column is derived from them
        // rather than stored in the item.
        adapter = new com.aldemex.libvanke.adapter.QuickAdapter<String>(getContext(), R.layout.service_property_moth_list_item) {

            @Override
            protected void convert(com.aldemex.libvanke.adapter.ViewHolder holder, String itemData, int layoutPosition) {
                holder.setText(R.id.time_tv, DateUtils.convertFormat(itemData, "yyyy-MM", "yyyy年MM月"));
                // Row total is looked up from the bills of every loaded page.
                holder.setText(R.id.price_tv, ServiceBillListFragment.this.getContext().getString(R.string.this_time_total_fee) + monthTotal(itemData));
            }
        };
        mLvBillsAll.setAdapter(adapter);
        mLvBillsAll.setOnItemClickListener(this);
    }

    /**
     * Sums the totals of one month across all loaded pages, so entries of that month from two
     * pages count together. A month that is absent from the map gives a formatted zero.
     */
    private String monthTotal(String month) {
        BigDecimal total = BigDecimal.ZERO;
        List<GetServicePropertyBillResponse.Result.BIS> bills = allMonthBills.get(month);
        if (null != bills) {
            for (GetServicePropertyBillResponse.Result.BIS b : bills) {
                total = total.add(MoneyUtils.toBigDecimal(b.getTotalExpenses()));
            }
        }

        return MoneyUtils.format(total);
    }

    /**
     * Only the offset is reset here; showBills replaces the rows afterwards because the offset is
     * 0.
     */
    public void reload() {
        monthOffset = 0;
        loadBills(0);
    }

    private void loadBills(final int loadType) {
        PropertyApiService apiService = ApiClient.getInstance().create(PropertyApiService.class);
        Map<String, String> data = new HashMap<>();

        data.put("arrears_only", "2");

        // For offset 1, begin_date receives endMonth(1), which is 25 months back, and end_date
        // receives beginMonth(1), which is 13 months back.
        data.put("begin_date", endMonth(monthOffset));
        data.put("end_date", beginMonth(monthOffset));

        mRxManager.subscribe(apiService.getBills(data), new ApiCallback(this) {

            @Override
            public void onSuccess(Object obj) {
                handleResponse((ApiResponse<GetServicePropertyBillResponse.Result>) obj);
            }

            // Maps load type 0 to 0 and type 1 to 2; any other value falls through to the base
            // callback.
            @Override
            public int getLoadType() {
                if (loadType == 0) {
                    return 0;
                } else if (loadType == 1) {
                    return 2;
                }

                return super.getLoadType();
            }

            protected void handleResponse(ApiResponse<GetServicePropertyBillResponse.Result> apiResponse) {

                // Both indicators are stopped whichever gesture started the request. A null result
                // leaves the list and both maps unchanged.
                mRefresh.setRefreshing(false);
                mRefresh.setLoading(false);
                if (null != apiResponse.getResult()) {
                    showBills(apiResponse.getResult());
                }
            }

            @Override
            public void onFail(Throwable ex) {
                mRefresh.setRefreshing(false);
                mRefresh.setLoading(false);
                // onLoadMore raised the offset before sending the request, so stepping it back
                // lets a retry fetch the same window. A failed refresh runs at offset 0 and passes
                // this guard untouched.
                if (loadType == 1 && monthOffset > 0) {
                    monthOffset--;
                }
            }
        });
    }

    /**
     * Groups entries by getMth, keeping the order in which months are first seen. For example,
     * entries for months A, B, A give {A: [first, third], B: [second]}. A null or empty list
     * leaves the map empty.
     */
    private void cacheBills(List<GetServicePropertyBillResponse.Result.BIS> bills) {
        monthBills.clear();
        if (null != bills && !bills.isEmpty()) {

            for (GetServicePropertyBillResponse.Result.BIS b : bills) {
                if (monthBills.containsKey(b.getMth())) {
                    List<GetServicePropertyBillResponse.Result.BIS> billsInMonth = monthBills.get(b.getMth());
                    if (null != billsInMonth) {
                        billsInMonth.add(b);
                    }
                } else {
                    List<GetServicePropertyBillResponse.Result.BIS> billsInMonth = new ArrayList<>();
                    billsInMonth.add(b);
                    monthBills.put(b.getMth(), billsInMonth);
                }
            }
        }
    }

    private void showBills(GetServicePropertyBillResponse.Result result) {

        // "No more" is shown only for later pages; an empty first page ends in the empty view
        // instead.
        if(monthOffset > 0){
            if( (null == result.getBis() || result.getBis().isEmpty())){
                mRefresh.showNoMore();
            }
        }

        cacheBills(result.getBis());
        // Clearing has to come after cacheBills and before the merge, so a refresh drops older
        // pages. Later pages merge into the lists already held, so a month that spans two pages
        // gets one combined list.
        if (monthOffset == 0) {
            allMonthBills.clear();
        }
        for (Map.Entry<String, List<GetServicePropertyBillResponse.Result.BIS>> e : monthBills.entrySet()) {
            List<GetServicePropertyBillResponse.Result.BIS> prev = allMonthBills.get(e.getKey());
            if (null == prev) {
                allMonthBills.put(e.getKey(), new ArrayList<>(e.getValue()));
            } else {
                prev.addAll(e.getValue());
            }
        }
        if (monthOffset == 0) {// 刷新
            adapter.replaceAll(new ArrayList<>(monthBills.keySet()));
        } else {// 添加
            adapter.addAll(new ArrayList<>(monthBills.keySet()));
        }
        // isEmpty checks all accumulated rows, so an empty later page keeps the content visible.
        if (adapter.isEmpty()) {
            showEmpty();
        } else {
            showContent();
        }
    }

    /**
     * Gives the newer bound of the window. Negative offsets are treated as 0, and offset 1 gives
     * 13 months before now.
     */
    private String beginMonth(int offset) {
        int m = offset;
        if (m < 0) {
            m = 0;
        }
        final int delta = 13;
        if (m == 0) {// 开始时多取三个月
            // At offset 0, m becomes -3, so monthsBefore receives -3 * 13 = -39.
            m -= 3;
        }
        Date date = DateUtils.monthsBefore(new Date(System.currentTimeMillis()), m * delta);
        SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        sdf.applyPattern("yyyy-MM");
        return sdf.format(date);
    }

    /**
     * Gives the older bound of the window: offset 0 is 12 months back, offset 1 is 25 and offset 2
     * is 38. For offsets of 1 and up, consecutive windows cover 13 months each without
     * overlapping, for example 25–13 and then 38–26.
     */
    private String endMonth(int offset) {
        int m = offset;
        if (m < 0) {
            m = 0;
        }
        final int delta = 13;
        Date date = DateUtils.monthsBefore(new Date(System.currentTimeMillis()), m * delta + 12);
        SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        sdf.applyPattern("yyyy-MM");
        return sdf.format(date);
    }

    @Override
    public void onRefresh() {
        // This uses load type 1 like load-more, but the zero offset makes showBills clear
        // allMonthBills and replace the rows.
        monthOffset = 0;
        loadBills(1);
    }

    @Override
    public void onLoadMore() {
        // The offset is raised before the request so loadBills computes the next window; onFail
        // undoes the increment.
        monthOffset++;
        loadBills(1);
    }

    private void showEmpty() {
        showEmpty("还没有产生订单", 0, "", null);
    }

    private void showContent() {
        restore();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The clicked month key selects its bills from the map of all loaded pages.
        String item = adapter.getItem(position);
        // The list taken from allMonthBills is an ArrayList, which is Serializable, and the cast
        // below relies on that.
        List<GetServicePropertyBillResponse.Result.BIS> bills = allMonthBills.get(item);
        Intent intent = new Intent(getContext(), ServiceBillDetailAct.class);
        intent.putExtra("data", (Serializable) bills);
        startActivity(intent);
        NBSEventTraceEngine.onItemClickExit();
    }
}
