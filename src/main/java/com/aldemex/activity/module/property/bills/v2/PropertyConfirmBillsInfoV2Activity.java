/*
 * Shows one house's bills as a list grouped by billing cycle, fetched twelve months at a time and
 * extended backwards through a load-more footer. Launch extras fix the project, house, bill type
 * and newest month. initViewsAndEvents builds the adapter and footer before the first
 * loadBills(0), because bindBills uses both. Each successful response moves billMonth back past
 * the range just fetched, so the next load-more call continues from there. bindBills sorts, groups
 * and either replaces or appends the rows, then sets the footer state from whether the page had
 * any bills.
 */
package com.aldemex.activity.module.property.bills.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.view.CustomLoadMoreView;
import com.aldemex.activity.module.property.bills.PropertyComparator;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.activity.module.property.model.response.BillData;
import com.aldemex.activity.module.property.model.response.BillResponse;
import com.aldemex.activity.module.property.model.response.PropertyData;
import com.aldemex.activity.module.property.model.response.PropertyQueryBody;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 请选择费用列表
 * 批量确认账单
 */
public class PropertyConfirmBillsInfoV2Activity extends BaseCoordinatorLayoutActivity {
    public LinearLayout     loadingLayout;
    public RecyclerView     recyclerView;
    public CustomLoadMoreView loadMoreView;

    /**
     * Each item is one billing cycle, holding all bills that share its billingCycleId.
     */
    public QuickAdapter<PropertyData> billAdapter;

    public String billMonth;//时间 yyyyMM 当前时间往前按月查询
    public String projectCode;
    public String projectName;
    public String houseCode;
    public String houseName;
    public int billType;//电1水2

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_linear_wrap_recyclerview;
    }

    @Override
    public View getLoadingTargetView() {
        return loadingLayout;
    }

    @Override
    public CharSequence getTopTitle() {
        return "待缴账单";
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // With no "data" extra, the newest month queried is the current month in yyyyMM form; bill
        // type defaults to 1.
        this.billMonth = bundle.getString("data", TimeUtil.formatDate(new Date(), "yyyyMM"));
        this.projectCode = bundle.getString("projectCode");
        this.projectName = bundle.getString("projectName");
        this.houseCode = bundle.getString("houseCode");
        this.houseName = bundle.getString("houseName");
        this.billType = bundle.getInt("type", 1);
    }


    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        loadingLayout = (LinearLayout) findViewById(R.id.linear_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        setupAdapter();
        loadBills(0);
    }

    private void setupAdapter() {
        billAdapter = new QuickAdapter<PropertyData>(R.layout.property_confirm_bills_info_layout) {
            @Override
            public void convert(BaseViewHolder helper, PropertyData item) {
                // The title comes from the cycle id, for example "202406" becomes "2024年06月"; the
                // amount is converted from cents with intCentsToYuan before formatting.
                helper.setText(R.id.name_tv, formatMonthTitle(item.getBillData().billingCycleId));
                helper.setText(R.id.amount_tv, getString(R.string.price_of, DigitalUtil.intCentsToYuan(item.getMayAmount())) + "待缴");
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(ItemDecorationUtil.createSpaceDecoration(this, 20));
        billAdapter.attachRecyclerView(recyclerView);
        loadMoreView = new CustomLoadMoreView(this);
        // Tapping the footer calls onLoadMore, which requests the next older range with load type
        // 2.
        loadMoreView.setOnLoadMoreClickListener(this::onLoadMore);
        billAdapter.addFooterView(loadMoreView);
    }
    /**
     * 查询账单——普通表格
     */
    private void loadBills(final int type) {

        PropertyApiService apiService = HttpManager.getInstance().create(PropertyApiService.class);
        // Only a load-more request puts the footer into state 1; the initial load with type 0
        // leaves it alone.
        if (type == 2) {
            if (loadMoreView != null) {
                loadMoreView.setState(1);
            }
        }
        PropertyQueryBody param = new PropertyQueryBody();
        param.projectCode = projectCode;//小区唯一编码
        param.qryType = String.valueOf(billType);//查询类型 1：电费，2：水费
        param.servCode = houseCode;//水电费参数，户号/电表
        param.qryChargeType = String.valueOf(0);//收费类型，默认传0
        param.qryBillType = String.valueOf(2);//账单类型，2：应收账单
        // The range covers twelve months ending at billMonth; for example 202406 gives a start of
        // 202307 and an end of 202406.
        param.billStartMonth = shiftMonth(billMonth, 11);
        param.billEndMonth = billMonth;

        Logger.debug(JsonUtil.toJson(param));

        mRxManager.add(apiService.getBillPeriod(param), new RxSubscriber<HttpResultNew<BillResponse>>(this) {
            @Override
            public int getLoadType() {
                return type;
            }

            @Override
            public void onFail(Throwable e) {
                // The footer goes back to state 0 and billMonth is not moved, so the next
                // load-more repeats the same range.
                loadMoreView.setState(0);
            }

            @Override
            public void onSuccess(HttpResultNew<BillResponse> hrn) {
                // Moves billMonth to the month before this range's start, e.g. start 202307 gives
                // 202306, so the next page is 202207 to 202306. This must run before bindBills,
                // which builds each PropertyData with the updated month.
                billMonth = shiftMonth(param.billStartMonth, 1);
                BillResponse billResponse = hrn.getData();
                bindBills(billResponse, type);
            }
        });
    }

    /**
     * Subtracts amount months through Calendar, which rolls the year: shiftMonth("202401", 1)
     * gives "202312".
     */
    public final String shiftMonth(String startMonth, int amount) {
        Calendar calendar = TimeUtil.parseCalendar(startMonth, "yyyyMM");
        calendar.add(Calendar.MONTH, -amount);
        return TimeUtil.formatDate(calendar.getTime(), "yyyyMM");
    }

    public final String formatMonthTitle(String date) {
        Date data = TimeUtil.parseDateTime(date, "yyyyMM");
        return TimeUtil.formatDate(data, "yyyy年MM月");
    }

    public final void onLoadMore(View view) {
        loadBills(2);
    }

    public final void bindBills(BillResponse response, int type) {
        List<BillData> billDatas = response.billList;
        //使用排序
        if (billDatas != null) {
            // Sorting first matters because the LinkedHashMap below keeps insertion order, so the
            // groups appear in the order their first bills reach after sorting.
            Collections.sort(billDatas, new PropertyComparator());
        }
        Map<String, PropertyData> propertyMap = new LinkedHashMap<>();
        if (billDatas != null && !billDatas.isEmpty()) {
            for (BillData data : billDatas) {
                // The first bill of a cycle creates its PropertyData; later bills with the same
                // billingCycleId are added to it.
                if (propertyMap.containsKey(data.billingCycleId)) {
                    PropertyData propertyData = propertyMap.get(data.billingCycleId);
                    if (propertyData != null) {
                        propertyData.addBillData(data);
                    }
                } else {
                    propertyMap.put(data.billingCycleId, new PropertyData(data, billMonth));
                }
            }
        }
        List<PropertyData> allProData = new ArrayList<>(propertyMap.values());
        // Type 0, the initial load, replaces the list; load-more pages are appended.
        if (type == 0) {
            billAdapter.setNewData(allProData);
        } else {
            billAdapter.addData(allProData);
        }
        // A null or empty bill list sets the footer to state 2; any bills set it back to 0.
        if (billDatas != null && !billDatas.isEmpty()) {
            loadMoreView.setState(0);
        } else {
            loadMoreView.setState(2);
        }
    }
}
