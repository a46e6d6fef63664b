/*
 * Lists all bills of one carport, one year of months per page, with an auto-deduct button in the
 * collapsing header. The first request combines the year before, the year of the start month and
 * the year after into one list. Each load-more then fetches one further year, using the page
 * number as the year offset from the start month. Project and parking codes come from the extras,
 * the start month from the date extra or the current month, and pageIndex tracks the last year
 * offset loaded.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.CarApiService;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.module.property.model.response.PropertyBillResponse;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.DisplayUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarportAllBillActivity extends BaseCoordinatorLayoutActivity {

    public CarportBillAdapter billAdapter;
    public RecyclerView recyclerView;
    public LinearLayout linearLayout;

    /**
     * Created when the activity is constructed, so it exists before any request runs.
     */
    public CarApiService carApiService = HttpManager.getInstance().create(CarApiService.class);

    public String projectCode;
    public String parkingCode;
    public String yearMonth;
    /**
     * 0 until the first combined page arrives, then the last year offset loaded; load-more asks
     * for pageIndex + 1.
     */
    public int pageIndex;

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_linear_recycler_view;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        projectCode = extras.getString("project_code");
        parkingCode = extras.getString("parking_code");
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public View getLoadingTargetView() {
        return recyclerView;
    }

    @Override
    public CharSequence getTopTitle() {
        return "全部账单";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        linearLayout = findViewById(R.id.linear_layout);
        recyclerView = findViewById(R.id.recycler_view);
        // Expected as yyyyMM; an empty or missing value falls back to the current month in that
        // format.
        yearMonth = getIntent().getStringExtra("date");
        if (TextUtils.isEmpty(yearMonth)) {
            yearMonth = TimeUtil.formatDate(new Date(), "yyyyMM");
        }
        setSubTitle(getIntent().getStringExtra("parking_name"));
        addAutoPayButton();
        recyclerView.setBackgroundResource(R.color.bg_window_grey);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        billAdapter = new CarportBillAdapter();
        billAdapter.attachToRecyclerView(recyclerView);
        // Load-more uses loadType 2 and the next offset: after the first page sets pageIndex to 1,
        // the next call fetches offset 2, continuing past the three years loaded first.
        billAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestBills(2, pageIndex + 1);
            }
        }, recyclerView);

        // The first load passes loadType 0 and page 0, which selects the combined three-year
        // request.
        requestBills(0, pageIndex);
    }

    /**
     * 添加自动缴费按钮
     */
    public final void addAutoPayButton() {
        // The button is added only when the collapsing toolbar holds a collapsing_content_layout;
        // without it the screen has no auto-deduct button.
        FrameLayout contentLayout = mCollapsingToolbarLayout.findViewById(R.id.collapsing_content_layout);
        if (contentLayout == null) {
            return;
        }
        TextView button = new TextView(this);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(ContextCompat.getColor(this, R.color.V4_F1));
        button.setTextSize(12);
        button.setText("自动扣缴");
        button.setBackgroundResource(R.drawable.selector_shape_grey_big_round_background);
        button.setMinHeight(DisplayUtil.dp2px(this, 28));
        button.setMinWidth(DisplayUtil.dp2px(this, 68));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.aldemex.activity.common.route.RouteManager.routeTo(
                        CarportAllBillActivity.this,
                        HttpApiConfig.getCollectionUrl());
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom-right corner of the header with 20dp margins.
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.bottomMargin = DisplayUtil.dp2px(this, 20);
        params.rightMargin = DisplayUtil.dp2px(this, 20);
        contentLayout.addView(button, params);
    }

    private void requestBills(final int loadType, final int page) {
        Observable observable;
        if (page == 0) {
            // combineLatest emits once all three year requests have emitted, and an error in any
            // of them goes to onFail; lists are joined in offset order -1, 0, 1, and a response
            // whose data or bill_list is null adds nothing.
            observable = Observable.combineLatest(fetchBillsForYear(-1), fetchBillsForYear(0),
                    fetchBillsForYear(1), new Function3<HttpResultNew<PropertyBillResponse>,
                            HttpResultNew<PropertyBillResponse>, HttpResultNew<PropertyBillResponse>,
                            HttpResultNew<PropertyBillResponse>>() {
                        @Override
                        public HttpResultNew<PropertyBillResponse> apply(HttpResultNew<PropertyBillResponse> response1,
                                                                         HttpResultNew<PropertyBillResponse> response2,
                                                                         HttpResultNew<PropertyBillResponse> response3) {
                            List<PropertyBillResponse.BillListItem> list = new ArrayList<>();
                            if (response1.getData() != null && response1.getData().bill_list != null) {
                                list.addAll(response1.getData().bill_list);
                            }
                            if (response2.getData() != null && response2.getData().bill_list != null) {
                                list.addAll(response2.getData().bill_list);
                            }
                            if (response3.getData() != null && response3.getData().bill_list != null) {
                                list.addAll(response3.getData().bill_list);
                            }
                            PropertyBillResponse data = new PropertyBillResponse();
                            data.bill_list = list;
                            // Only data is set on the new result, so nothing else from the three
                            // responses is carried over.
                            HttpResultNew<PropertyBillResponse> responseNew = new HttpResultNew<>();
                            responseNew.setData(data);
                            return responseNew;
                        }
                    });
        } else {
            observable = fetchBillsForYear(page);
        }

        mRxManager.add(observable, new RxSubscriber<HttpResultNew<PropertyBillResponse>>(this) {
            @Override
            public int getLoadType() {
                return loadType;
            }

            @Override
            public void onEnd() {
                super.onEnd();
                billAdapter.finishLoadMore();
            }

            @Override
            public void onFail(Throwable e) {
                // Any failure, including the first combined load, is reported only through the
                // adapter's load-more failure state.
                billAdapter.loadMoreFail(true);
            }

            @Override
            public void onSuccess(HttpResultNew<PropertyBillResponse> responseNew) {
                List<PropertyBillResponse.BillListItem> billList =
                        responseNew.getData() == null ? null : responseNew.getData().bill_list;
                // Branches on the field, not on page: the first result is set at page 0 and
                // pageIndex jumps to 1 because offsets -1 to 1 are already loaded, while later
                // results record their own offset before being set.
                if (pageIndex == 0) {
                    billAdapter.setPageData(billList, pageIndex);
                    pageIndex = 1;
                } else {
                    pageIndex = page;
                    billAdapter.setPageData(billList, pageIndex);
                }
                // Checked on the adapter's whole data, so the empty state appears only when no
                // page has produced any bills.
                if (billAdapter.getData().isEmpty()) {
                    showEmpty(getString(R.string.no_data), R.mipmap.icon_empty_contentx, null, null);
                }
                // An empty or missing year ends load-more, so a year without bills stops paging at
                // that year.
                if (responseNew.getData() == null || responseNew.getData().bill_list == null
                        || responseNew.getData().bill_list.isEmpty()) {
                    billAdapter.loadMoreEnd();
                }
            }
        });
    }

    /**
     * Builds the query for one year: the two codes from the extras plus the yyyyMM bounds that
     * getMonthRange gives for that offset.
     */
    public final Observable<HttpResultNew<PropertyBillResponse>> fetchBillsForYear(int year) {
        Map<String, String> map = new HashMap<>();
        String[] dateScope = getMonthRange(year);
        map.put("project_code", projectCode);
        map.put("parking_code", parkingCode);
        map.put("start_date", dateScope[0]);
        map.put("end_date", dateScope[1]);

        return carApiService.getBillsBetweenDate(map);
    }

    /**
     * Moves the calendar parsed from yearMonth to January of its year, then derives two month
     * steps: startStep is 12 times the offset and endStep is 11 less. For offset 1 these are 12
     * and 1, and for offset 0 they are 0 and -11; each is negated before being passed to
     * TimeUtil.minusMonths from that January.
     */
    public final String[] getMonthRange(int yearOffset) {
        String[] dateScope = new String[2];
        Calendar calendar = TimeUtil.parseCalendar(yearMonth, "yyyyMM");
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        Date startMonth = calendar.getTime();
        int startStep = 12 * yearOffset;
        int endStep = startStep - 11;
        Date startDate = TimeUtil.minusMonths(startMonth, -startStep);
        Date endDate = TimeUtil.minusMonths(startMonth, -endStep);
        dateScope[0] = TimeUtil.formatDate(startDate, "yyyyMM");
        dateScope[1] = TimeUtil.formatDate(endDate, "yyyyMM");
        return dateScope;
    }
}
