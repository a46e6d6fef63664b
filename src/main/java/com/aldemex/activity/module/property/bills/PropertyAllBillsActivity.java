/*
 * Lists the user's property bills in month windows that grow with load-more, and lets the user
 * switch into a selection mode to pay chosen bills. getBundleExtras fixes billMonth.
 * initViewsAndEvents either sends a logged-out user to the splash screen or calls initView, which
 * wires the adapter and issues the first loadBills. Each response goes through handleBillResponse,
 * which also creates the bottom pay bar once. Selection changes reach onSelDataChanged to enable
 * the pay button, and payBills either opens the confirmation screen directly or first queries
 * unpaid bills and asks in a dialog.
 */
package com.aldemex.activity.module.property.bills;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.AllBillsAdapter;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.SplashNewAct;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.activity.module.property.model.response.PropertyBillResponse;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PropertyAllBillsActivity extends BaseCoordinatorLayoutActivity implements View.OnClickListener,
        OnSelDataChangeListener {

    public RecyclerView recyclerView;
    public String billMonth;
    /**
     * Taken from the first bill response that carries one and passed to the confirmation screen;
     * it stays null until then.
     */
    public String ownerCustCode;
    /**
     * Starts at 0 in this class. Load-more raises it before each request and a failed load-more
     * lowers it again; getStartMonth and getEndMonth turn it into a month range.
     */
    private int pageIndex = 0;
    public AllBillsAdapter adapter;
    public LinearLayout bottomLayout;
    public Button payButton;

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public CharSequence getTopTitle() {
        return "全部账单";
    }

    @Override
    public View getLoadingTargetView() {
        return mRefreshLayout;
    }

    @Override
    public boolean containRefreshLayout() {
        return true;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recycler_view);

        // 未登录且用户 id 不为 -1 时回到启动页，否则加载数据
        String userid = ZZEContext.getInstance().getUserId();
        // The user id is compared as a string against "-1", so getUserId must not return null
        // here.
        boolean isTestUser = userid.equals(String.valueOf(-1));
        if (!ZZEContext.getInstance().isLoggedIn() && !isTestUser) {
            ActUtil.startActivityByClass(this, SplashNewAct.class);
            // initView is skipped on this branch, so adapter stays null; onBackPressed checks for
            // that.
            finish();
        } else {
            initView();
        }
    }

    @Override
    public void onBackPressed() {
        // While selecting, Back only leaves selection mode and resets the toolbar and bottom bar
        // instead of closing the screen.
        if (adapter != null && adapter.isEditMode()) {
            adapter.setEditMode(!adapter.isEditMode());
            updateSelectionMode(adapter.isEditMode());
        } else
            super.onBackPressed();
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing or empty "data" extra falls back to the current month, so after this method
        // billMonth holds a yyyyMM string that the month helpers can parse.
        billMonth = extras.getString("data");
        if (TextUtils.isEmpty(billMonth)) {
            Date date = new Date();
            billMonth = TimeUtil.formatDate(date, "yyyyMM");
        }
    }

    private void loadBills(final int pageState) {

        PropertyApiService service = HttpManager.getInstance().createService(PropertyApiService.class);

        // The window is computed from pageIndex at call time. The load-more listener increments it
        // first, so the first scroll to the end requests page 1's window.
        mRxManager.add(service.getBillsBetweenDate(getStartMonth(pageIndex), getEndMonth(pageIndex)),
                new RxSubscriber<HttpResult<PropertyBillResponse>>(this) {
                    @Override
                    public void onSuccess(HttpResult<PropertyBillResponse> br) {
                        if (br.getData() != null) {
                            handleBillResponse(br.getData());
                        }
                    }

                    @Override
                    public int getLoadType() {
                        return pageState;
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        adapter.completeLoadMore();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Only a load-more (state 2) raised pageIndex, so only it is stepped back,
                        // letting the next load-more request the same window again.
                        if (pageState == 2) pageIndex--;
                        adapter.failLoadMore();
                    }
                });
    }


    private void initView() {
        mRightMenuTv.setTextColor(ContextCompat.getColor(this, R.color.V4_F1));
        showRightTvMenu("选择账单", v -> {
            // The menu toggles selection mode, then updateSelectionMode swaps the menu text and
            // the title and shows or hides the bottom bar.
            adapter.setEditMode(!adapter.isEditMode());
            updateSelectionMode(adapter.isEditMode());
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AllBillsAdapter();
        adapter.attachRecyclerView(recyclerView);
        // The lambda's adapter parameter hides the field, hence this.adapter. In selection mode a
        // click does not open the month detail.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (!this.adapter.isEditMode()) PropertyMonthBillsActivity.start(this, this.adapter.getItem(position));
        });
        adapter.setDataChangeListener(this);
        adapter.setLoadMoreListenerFor(() -> {
            pageIndex++;
            loadBills(2);
        }, recyclerView);
        // Pull-to-refresh is turned off, so the list grows only through load-more.
        mRefreshLayout.setEnableRefresh(false);

        loadBills(0);
    }


    @Override
    public void onSelDataChanged() {
        if (payButton != null) {
            // The button is enabled only while hasChecked reports a selection. Before the first
            // response the bar does not exist and this step is skipped.
            payButton.setEnabled(adapter.hasChecked());
        }
    }

    public final void ensureBottomBar() {
        // payButton doubles as the created flag, so the bar is inflated and inserted once, at
        // child index 1 of mContentLayout, however many pages arrive.
        if (payButton != null) return;
        bottomLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.property_bills_bottom_layout,
                mContentLayout, false);
        mContentLayout.addView(bottomLayout, 1);
        bottomLayout.findViewById(R.id.pre_pay_btn).setVisibility(View.GONE);
        payButton = bottomLayout.findViewById(R.id.pay_btn);
        payButton.setText("去缴费");
        payButton.setOnClickListener(this);
        // The new bar matches the current mode, since selection may have been toggled before the
        // first response created it.
        bottomLayout.setVisibility(adapter.isEditMode() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pay_btn) {
            payBills();
        }
    }

    public final void queryPayBills(String month) {
        PropertyBillHelper.queryUnpaidBills(mRxManager, month, this, new VsCallback<PropertyBillResponse>() {
            @Override
            public void onSuccess(PropertyBillResponse t) {
                if (t != null) {
                    List<PropertyBillResponse.BillListItem> bills = t.bill_list;
                    // A null response or an empty unpaid list sends the selected bills straight to
                    // confirmation. Otherwise the unpaid bills are offered in a dialog.
                    if (bills == null || bills.isEmpty()) {
                        startConfirmActivity(adapter.getSelectedBills());
                    } else {
                        showPayDialog(bills, month);
                    }
                } else {
                    startConfirmActivity(adapter.getSelectedBills());
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    // 以所选年份的一月为基准，按页数偏移月份
    public final String getStartMonth(int pageIndex) {
        Calendar calendar = TimeUtil.parseCalendar(billMonth, "yyyyMM");
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        // Negative page indexes are clamped to 0. The value passed to minusMonths is -(12 + 13 *
        // page): -12 for page 0, -25 for page 1 and -38 for page 2.
        int current = Math.max(pageIndex, 0);
        return TimeUtil.formatDate(TimeUtil.minusMonths(calendar.getTime(), -(12 + 13 * current)),
                "yyyyMM");
    }

    public final String getEndMonth(int pageIndex) {
        Calendar calendar = TimeUtil.parseCalendar(billMonth, "yyyyMM");
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        int current = Math.max(pageIndex, 0);
        // Page 0 is turned into -1 so its argument is 13 rather than 0. Page 0 therefore pairs a
        // start of -12 with an end of 13, page 1 pairs -25 with -13, and page 2 pairs -38 with
        // -26.
        if (current == 0) {
            current -= 1;
        }
        return TimeUtil.formatDate(TimeUtil.minusMonths(calendar.getTime(), -13 * current), "yyyyMM");
    }


    public final void startConfirmActivity(List<PropertyBillResponse.BillListItem> bills) {
        Bundle bundle = new Bundle();
        // The cast requires the list's implementation to be Serializable. ownerCustCode travels
        // under the "extra" key.
        bundle.putSerializable("data", (Serializable) bills);
        bundle.putString("extra", ownerCustCode);
        readyGo(PropertyConfirmBillsActivity.class, bundle);
    }

    public final void payBills() {
        List<PropertyBillResponse.BillListItem> bills = adapter.getSelectedBills();
        // Only selected bills lacking an order trigger the unpaid-bill query, which uses the
        // earliest billing cycle among them as the month. If every selected bill already has an
        // order, the confirmation screen opens at once.
        if (PropertyBillHelper.hasBillsWithoutOrder(bills)) {
            String month = PropertyBillHelper.getEarliestUnorderedCycleId(bills);
            queryPayBills(month);
        } else {
            startConfirmActivity(bills);
        }
    }

    public final void showPayDialog(List<PropertyBillResponse.BillListItem> bills, String month) {
        // The unpaid list from the query is extended in place with the selected bills that already
        // have orders, then sorted by billing cycle. This merged list is the one shown in the
        // dialog's total and passed to confirmation.
        bills.addAll(PropertyBillHelper.filterOrderedBills(adapter.getSelectedBills()));
        PropertyBillHelper.sortByBillingCycle(bills);

        Calendar calendar = TimeUtil.parseCalendar(month, "yyyyMM");
        // Calendar months count from 0, so a month string for March gives MONTH 2 and the dialog
        // shows 3.
        int monthVlaue = calendar.get(Calendar.MONTH) + 1;
        DialogUtil.showActionDialog(this, null, getResources().getString(R.string.dialog_pay,
                monthVlaue, DigitalUtil.bigDecimalCentsToYuan(PropertyBillHelper.sumShouldPayAmount(bills))), "是,去缴费", "取消",
                new DialogUtil.Callback() {
                    @Override
                    public void onConfirm(String text) {
                        startConfirmActivity(bills);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public final void handleBillResponse(PropertyBillResponse propertyBillResponse) {
        if (TextUtils.isEmpty(ownerCustCode))
            ownerCustCode = propertyBillResponse.owner_cust_code;
        ensureBottomBar();
        adapter.updateBills(propertyBillResponse.bill_list, pageIndex);
        // An empty or missing list on page 0 does not end load-more. From page 1 on it does, which
        // stops further window requests.
        if (pageIndex > 0 && (propertyBillResponse.bill_list == null || propertyBillResponse.bill_list.isEmpty())) {
            adapter.endLoadMore();
        }
    }

    public final void updateSelectionMode(boolean isEdiMode) {
        mRightMenuTv.setText(isEdiMode ? "取消" : "选择账单");
        mCollapsingToolbarLayout.setTitle(isEdiMode ? "选择账单" : "全部账单");
        if (bottomLayout != null)
            bottomLayout.setVisibility(isEdiMode ? View.VISIBLE : View.GONE);
    }
}
