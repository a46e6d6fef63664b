/*
 * Shows one month of property bills for a house and lets the user pay them. Project and house
 * fields come from intent extras, or from ZZEContext when an extra is empty. The month comes from
 * the "data" extra. After the views are set up, the month's bills are fetched: the first response
 * builds a header with totals, and the bills are grouped by charge type into rows that can expand.
 * Tapping a row fetches its line items the first time and only toggles it after that. Tapping a
 * line item fetches its detail record for a dialog fragment. Paying first fetches the month-end
 * totals, so earlier arrears can be shown before the route to the confirm page.
 */
package com.aldemex.activity.module.property.bills.v2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.property.bills.PropertyBillHelper;
import com.aldemex.activity.module.property.bills.PropertyPrestoreActivity;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.activity.module.property.model.response.BillData;
import com.aldemex.activity.module.property.model.response.BillResponse;
import com.aldemex.activity.module.property.model.response.FiveRecord;
import com.aldemex.activity.module.property.model.response.PropertyMonthData;
import com.aldemex.activity.module.property.model.response.PropertyQueryBody;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen state lives in public fields shared by the network callbacks and the adapters. All
 * amounts are int cents and are turned into yuan text only for display.
 */
public class PropertyMonthBillsV2Activity extends BaseCoordinatorLayoutActivity implements View.OnClickListener {
    /**
     * Month in yyyyMM form, set in setupTitle and then reused by every query, the header, the
     * dialog and the confirm route.
     */
    public String billMonth;
    public String projectCode;
    public String projectName;
    public String houseCode;
    public String houseName;
    public QuickAdapter<PropertyMonthData> billAdapter;
    public RecyclerView recyclerView;
    public View headerView;
    public Button payButton;
    /**
     * Bills from the latest period response. loadBillTotal reads it again later to get the current
     * month's payable sum.
     */
    public List<BillData> billList;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        projectCode = extras.getString("projectCode");

        if (TextUtils.isEmpty(projectCode)) {
            projectCode = ZZEContext.getInstance().getProjectCode();
        }

        houseCode = extras.getString("houseCode");

        if (TextUtils.isEmpty(houseCode)) {
            houseCode = ZZEContext.getInstance().getHouseCode();
        }

        projectName = extras.getString("projectName");

        if (TextUtils.isEmpty(projectName)) {
            projectName = ZZEContext.getInstance().getProjectName();
        }

        houseName = extras.getString("houseName");

        if (TextUtils.isEmpty(houseName)) {
            houseName = ZZEContext.getInstance().getMainHouse() == null ? "" : ZZEContext.getInstance().getMainHouse()
                    .getReadableHouseName();
        }
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_linear_recycler_view_dark_bg;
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
        recyclerView = findViewById(R.id.recycler_view);
        // The help icon in the top bar routes to a fixed help page through RouteManager.
        showRightImgMenu(R.mipmap.topbar_help, v -> RouteManager.route(PropertyMonthBillsV2Activity.this, "https://bills-help.example/pages/nc.html"));
        setupBillList();
        setupTitle();
        // Must run after setupTitle, because the query body copies billMonth, which is still null
        // before that. setupBillList has to come first too, because the response handlers write
        // into billAdapter.
        loadBillPeriod();

    }

    private void setupTitle() {
        // "data" is the extra key written by launchBillsPage. When it is missing, the current
        // month is used.
        billMonth = getIntent().getStringExtra("data");

        if (TextUtils.isEmpty(billMonth)) {
            billMonth = TimeUtil.formatDate(new Date(), "yyyyMM");
        }

        // Calendar months start at zero, so "202403" gives MONTH 2 and the title "3月账单".
        Calendar calendar = TimeUtil.parseCalendar(billMonth, "yyyyMM");
        int monthIndex = calendar.get(Calendar.MONTH) + 1;
        mCollapsingToolbarLayout.setTitle(monthIndex + "月账单");
    }

    /**
     * Packs every argument into an extra under a fixed key. getBundleExtras and setupTitle read
     * these keys back, so renaming one here means renaming it there as well.
     */
    public static void launchBillsPage(Context context, String billMonth, String billDate, String projectCode, String projectName, String houseCode, String houseName) {
        Intent intent = new Intent(context, PropertyMonthBillsV2Activity.class);
        intent.putExtra("data", billMonth);
        intent.putExtra("extra", billDate);
        intent.putExtra("projectCode", projectCode);
        intent.putExtra("projectName", projectName);
        intent.putExtra("houseCode", houseCode);
        intent.putExtra("houseName", houseName);
        context.startActivity(intent);
    }

    public final void loadBillPeriod() {
        PropertyApiService propertyApiService = HttpManager.getInstance().create(PropertyApiService.class);
        PropertyQueryBody queryBody = new PropertyQueryBody();
        // Start and end month are both billMonth, so the period query covers exactly one month for
        // this house.
        queryBody.qryBillType = String.valueOf(1);
        queryBody.qryChargeType = String.valueOf(0);
        queryBody.servCode = houseCode;
        queryBody.qryType = String.valueOf(1);
        queryBody.projectCode = projectCode;
        queryBody.billStartMonth = billMonth;
        queryBody.billEndMonth = billMonth;

        mRxManager.add(propertyApiService.getBillPeriod(queryBody), new RxSubscriber<HttpResultNew<BillResponse>>(this) {

            @Override
            public void onFail(Throwable ex) {
            }

            @Override
            public void onSuccess(HttpResultNew<BillResponse> resultNew) {
                applyBillResponse(resultNew.getData());
            }
        });
    }

    public final void applyBillResponse(BillResponse response) {
        // The list is stored before the empty check, so an empty result still replaces the
        // billList used later by loadBillTotal.
        List<BillData> billList = response.billList;
        this.billList = billList;

        // With no bills, the empty state is shown and the header and groups are skipped. No pay
        // bar is added, so no payment can start from this screen.
        if (billList == null || billList.isEmpty()) {
            showEmpty("暂无数据", 0, null, null);
            return;
        }

        setupHeader(billList);
        groupBillsByChargeType(billList);
    }

    public final void setupHeader(List<BillData> billList) {
        // The header is built only once. A later response leaves the header totals as they were
        // and only regroups the rows.
        if (headerView != null) {
            return;
        }

        headerView = LayoutInflater.from(this).inflate(R.layout.property_month_head_layout, recyclerView, false);
        Calendar calendar = TimeUtil.parseCalendar(billMonth, "yyyyMM");
        TextView billsMonthTv = headerView.findViewById(R.id.bills_month_tv);
        TextView billsMonthDayTv = headerView.findViewById(R.id.bills_month_day_tv);
        TextView unpaidInfoTv = headerView.findViewById(R.id.unpaid_bills_info_tv);
        TextView totalBillsTv = headerView.findViewById(R.id.total_bills_tv);
        TextView payBillsTv = headerView.findViewById(R.id.pay_bills_tv);
        TextView unpaidBillsTv = headerView.findViewById(R.id.unpaid_bills_tv);
        billsMonthTv.setText(getString(R.string.month_bills, calendar.get(Calendar.MONTH) + 1));
        billsMonthDayTv.setText(formatMonthRange(billMonth));
        // Each sum runs over the whole month list and is in cents. Payable (mayAmount), billed
        // (billCharge) and paid amounts fill the three header figures.
        int mayAmount = PropertyBillHelper.sumMayAmount(billList);
        int billCharge = PropertyBillHelper.sumBillCharge(billList);
        int paidAmount = PropertyBillHelper.sumPaidAmount(billList);
        totalBillsTv.setText(DigitalUtil.intCentsToYuan(billCharge));
        unpaidBillsTv.setText(DigitalUtil.intCentsToYuan(mayAmount));
        payBillsTv.setText(DigitalUtil.intCentsToYuan(paidAmount));

        // A payable total of zero or less counts as fully paid: the unpaid figure is replaced by
        // the paid-off text and the unpaid info line is hidden. Only a positive payable total adds
        // the pay bar.
        if (mayAmount <= 0) {
            unpaidBillsTv.setText("本月已缴清");
            unpaidInfoTv.setVisibility(View.GONE);
            unpaidBillsTv.setPadding(0, DisplayUtil.dp2px(10), 0, 0);

        } else {
            unpaidBillsTv.setText(DigitalUtil.intCentsToYuan(mayAmount));
            addBottomBar();
        }

        billAdapter.addHeaderView(headerView);
    }

    public final void groupBillsByChargeType(List<BillData> billList) {
        // LinkedHashMap keeps the bills of each charge type in their response order.
        Map<String, List<BillData>> groupedBills = new LinkedHashMap<>(4);

        for (BillData billData : billList) {
            String chargeType = billData.chargeType;

            if (groupedBills.containsKey(chargeType)) {
                List<BillData> chargeBills = groupedBills.get(chargeType);

                if (chargeBills == null) {
                    chargeBills = new ArrayList<>();
                }

                chargeBills.add(billData);

            } else {
                List<BillData> chargeBills = new ArrayList<>();
                chargeBills.add(billData);
                groupedBills.put(chargeType, chargeBills);
            }
        }

        // Groups are placed in the fixed order "1", "3", "2". Charge types other than these three
        // get no row. For example, bills typed 2, 1, 2 give a type 1 row followed by one type 2
        // row that holds both type 2 bills.
        List<PropertyMonthData> groups = new ArrayList<>();

        if (groupedBills.containsKey("1")) {
            groups.add(new PropertyMonthData(groupedBills.get("1")));
        }

        if (groupedBills.containsKey("3")) {
            groups.add(new PropertyMonthData(groupedBills.get("3")));
        }

        if (groupedBills.containsKey("2")) {
            groups.add(new PropertyMonthData(groupedBills.get("2")));
        }

        billAdapter.setNewData(groups);
    }

    public final void loadBillTotal() {
        PropertyApiService propertyApiService = HttpManager.getInstance().create(PropertyApiService.class);
        // This query has no start month, only the end month billMonth. Its result is compared with
        // the current month's payable sum to find charges from other months.
        Map<String, Object> queryParams = new HashMap<>(8);
        queryParams.put("project_code", projectCode);
        queryParams.put("serv_code", houseCode);
        queryParams.put("qry_type", String.valueOf(1));
        queryParams.put("qry_charge_type", String.valueOf(0));
        queryParams.put("bill_end_month", billMonth);

        mRxManager.add(propertyApiService.getBillTotal(queryParams), new RxSubscriber<HttpResultNew<BillResponse>>(this) {

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResultNew<BillResponse> resultNew) {
                // totalCharge sums the charges in the totals response, while maxAmount sums the
                // payable amounts of the stored month list.
                int totalCharge = PropertyBillHelper.sumCharge(resultNew.getData().billList);
                int maxAmount = PropertyBillHelper.sumMayAmount(billList);
                showUnpaidArrearsDialog(totalCharge, maxAmount);
            }

            @Override
            public void onFail(Throwable ex) {

            }
        });
    }

    /**
     * Fetches the line items for one group, keyed by the charge type and billing cycle of the
     * group's bill data. The result is cached in billChildList, so onGroupItemClick fetches each
     * group at most once.
     */
    public final void loadBillDetail(PropertyMonthData monthData, int selectPos) {
        PropertyApiService propertyApiService = HttpManager.getInstance().create(PropertyApiService.class);
        Map<String, Object> queryParams = new HashMap<>(8);
        queryParams.put("project_code", projectCode);
        queryParams.put("serv_code", houseCode);
        queryParams.put("qry_type", String.valueOf(1));
        queryParams.put("qry_charge_type", monthData.getBillData().chargeType);
        queryParams.put("bill_start_month", monthData.getBillData().billingCycleId);
        queryParams.put("bill_end_month", monthData.getBillData().billingCycleId);
        queryParams.put("qry_bill_type", String.valueOf(1));

        mRxManager.add(propertyApiService.getBillDetail(queryParams), new RxSubscriber<HttpResultNew<BillResponse>>(this) {

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResultNew<BillResponse> resultNew) {
                // Sets expand to true and saves the children before the refresh, so that convert
                // shows the rows as open.
                monthData.billChildList = resultNew.getData().billList;
                monthData.expand = true;
                billAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable ex) {

            }
        });
    }

    private void setupBillList() {
        billAdapter = new QuickAdapter<PropertyMonthData>(R.layout.property_month_item_layout) {
            @Override
            public void convert(BaseViewHolder helper, PropertyMonthData item) {
                // Row label comes from the group's charge type. The total text is replaced by "收起"
                // while the row is open.
                BaseViewHolder nameHolder = helper.setText(R.id.name_tv, PropertyBillHelper.getBillTypeName(item.getChargeType()));
                TextView totalTv = nameHolder.getView(R.id.total_tv);
                totalTv.setText(item.expand ? "收起" : getString(R.string.price_of, DigitalUtil.intCentsToYuan(item.getBillCharge())));
                TextView amountTv = nameHolder.getView(R.id.amount_tv);
                int maxAmount = item.getMayAmount();
                int unpaidAmount = item.getUnpaidAmount();
                // && binds tighter than ||. So the amount line shows when the row is closed with
                // something to pay, or whenever unpaid exceeds payable, even while the row is
                // open.
                amountTv.setVisibility(!item.expand && maxAmount > 0 || unpaidAmount > maxAmount ? View.VISIBLE : View.GONE);
                StringBuilder format = new StringBuilder();

                // For example, payable 5000 and unpaid 8000 cents gives the price text for 5000
                // cents followed by 待缴, then a space and the price text for the 3000-cent
                // difference followed by 冻结中.
                if (maxAmount > 0) {
                    String amountStr = getString(R.string.price_of, DigitalUtil.intCentsToYuan(maxAmount));
                    format.append(amountStr);
                    format.append("待缴");
                }

                if (unpaidAmount > maxAmount) {
                    String frozenAmount = getString(R.string.price_of, DigitalUtil.intCentsToYuan(unpaidAmount - maxAmount));
                    format.append(" ");
                    format.append(frozenAmount);
                    format.append("冻结中");
                }

                amountTv.setText(format.toString());
                nameHolder.setImageResource(R.id.arrow_img, item.expand ? R.mipmap.icon_expand_up : R.mipmap.icon_expand_down);
                bindChildList((ListView) nameHolder.getView(R.id.list_view), nameHolder.getView(R.id.list_divide_view), item);
            }

            public final void bindChildList(ListView listView, View divideView, PropertyMonthData data) {
                List<BillData> billChildList = data.billChildList;

                // A row with no cached children, or one that is closed, hides the child list and
                // its divider. An empty cached list stays hidden even while expanded.
                if (billChildList == null || billChildList.isEmpty() || !data.expand) {
                    listView.setVisibility(View.GONE);
                    divideView.setVisibility(View.GONE);
                    return;
                }

                listView.setVisibility(View.VISIBLE);
                divideView.setVisibility(View.VISIBLE);
                // Each bind creates a new child adapter and click listener for the cached list.
                listView.setAdapter(createChildAdapter(listView.getContext(), billChildList));
                listView.setOnItemClickListener((parent, view, position, id) -> onChildItemClick(billChildList, parent, view, position, id));
            }

            public final void onChildItemClick(List<BillData> billChildList, AdapterView<?> parent, View view, int position, long id) {
                // The ListView has no header rows, so the clicked position indexes straight into
                // the cached child list.
                queryChildRecord(billChildList.get(position));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The footer note is added at setup time. The header is added later, when the first
        // non-empty response arrives.
        billAdapter.addFooterView(createFooterView());
        billAdapter.attachRecyclerView(recyclerView);
        billAdapter.setOnItemClickListener((adapter, view, position) -> onGroupItemClick(adapter, view, position));
    }

    public final void onGroupItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item means nothing to show, so the click is ignored.
        PropertyMonthData monthData = (PropertyMonthData) billAdapter.getItem(position);
        // 获取详细账单项
        if (monthData == null) {
            return;
        }

        // A null child list means the group has never been fetched, so the first tap fetches it
        // and opens it. After that each tap only flips expand and rebinds.
        if (monthData.billChildList == null) {
            loadBillDetail(monthData, position);

        } else {
            monthData.expand = !monthData.expand;
            billAdapter.notifyDataSetChanged();
        }
    }

    private View createFooterView() {
        TextView footerView = new TextView(this);
        footerView.setGravity(Gravity.CENTER);
        int padding = DisplayUtil.dp2px(20);
        footerView.setPadding(0, padding, 0, padding);
        footerView.setTextColor(Color.parseColor("#A2A2A2"));
        footerView.setTextSize(12);
        footerView.setText("*此账单为当月该房屋产生的物业费用，暂不包含车位管理费");
        return footerView;
    }

    private void openBillConfirm(String billMonth) {
        // Passes the month and the project and house identifiers to the confirm page as query
        // parameters.
        Map<String, String> params = new HashMap<>();
        params.put("month", billMonth);
        params.put("projectCode", projectCode);
        params.put("projectName", projectName);
        params.put("houseCode", houseCode);
        params.put("houseName", houseName);
        RouteManager.route(this, RouteUtil.buildRouteWithQueryMap("/property/bill/sure", params));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The prepay button gets this listener in addBottomBar but is hidden there, so in
            // practice only the pay button reaches this switch.
            case R.id.pre_pay_btn:
                readyGo(PropertyPrestoreActivity.class);
                break;

            case R.id.pay_btn:
                startPayCheck();
                break;

        }
    }

    private void addBottomBar() {
        // The existing pay button shows that the bar is already in place, so it is added at most
        // once.
        if (payButton != null) {
            return;
        }

        View bottomView = LayoutInflater.from(this).inflate(R.layout.property_bills_bottom_layout, mContentLayout, false);
        // Index 1 puts the bar after the first child of mContentLayout and before any later
        // children.
        mContentLayout.addView(bottomView, 1);
        bottomView.findViewById(R.id.pre_pay_btn).setVisibility(View.GONE);
        bottomView.findViewById(R.id.space).setVisibility(View.GONE);
        bottomView.findViewById(R.id.pre_pay_btn).setOnClickListener(this);
        payButton = bottomView.findViewById(R.id.pay_btn);
        payButton.setEnabled(true);
        payButton.setOnClickListener(this);
    }


    public final void showUnpaidArrearsDialog(int totalCharge, int maxAmount) {
        // When the totals up to this month exceed this month's payable sum, earlier months are
        // unpaid. For example, totals of 12000 against a payable 5000 cents opens a dialog that
        // shows the 12000 total. Otherwise the confirm page opens directly. Confirming the dialog
        // opens the same page for billMonth, and cancelling does nothing.
        if (totalCharge > maxAmount) {
            Date billDate = TimeUtil.parseDateTime(billMonth, "yyyyMM");
            String billMonthStr = TimeUtil.formatDate(billDate, "yyyy年MM");
            String depositPrice = getString(R.string.price_of, DigitalUtil.intCentsToYuan(totalCharge));
            DialogUtil.showActionDialog(this, null, billMonthStr + "月前仍有物业服务费未缴，需从最早未缴月份开始并连续缴费，共" + depositPrice + "元，是否支付", "是,去缴费", "取消", new DialogUtil.Callback() {
                @Override
                public void onConfirm(String mobilePhoneNumber) {
                    openBillConfirm(billMonth);
                }

                @Override
                public void onCancel() {

                }
            });

        } else {
            openBillConfirm(billMonth);
        }
    }

    public final void startPayCheck() {
        // The payment check always starts with a fresh totals request. The dialog decision is made
        // in its callback.
        loadBillTotal();
    }

    public final BaseAdapter createChildAdapter(Context context, List<BillData> billList) {
        return new BaseAdapter() {

            @Override
            public int getCount() {
                // A null list counts as zero rows, but getItem has no null check.
                return billList == null ? 0 : billList.size();
            }

            @Override
            public BillData getItem(int position) {
                return billList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                BillData billData = getItem(position);
                // A new row view is inflated on every call and convertView is not reused.
                convertView = LayoutInflater.from(PropertyMonthBillsV2Activity.this).inflate(R.layout.property_month_item_child_layout, parent, false);
                TextView nameTv = convertView.findViewById(R.id.name_tv);
                nameTv.setText(" · " + billData.acctItemTypeName);
                TextView totalTv = convertView.findViewById(R.id.total_tv);
                totalTv.setText(context.getString(R.string.price_of, DigitalUtil.intCentsToYuan(billData.billCharge)));
                TextView amountTv = convertView.findViewById(R.id.amount_tv);
                int wantChargeAmount = getPendingCharge(billData);
                int frozenAmount = getFrozenCharge(billData);

                // Pending and frozen amounts depend on different statusCd values, so at most one
                // of them is non-zero. Status "1" makes both zero and hides the amount line.
                if (wantChargeAmount <= 0 && frozenAmount <= 0) {
                    amountTv.setVisibility(View.GONE);

                } else {
                    amountTv.setVisibility(View.VISIBLE);

                    if (wantChargeAmount > 0) {
                        amountTv.setText(context.getString(R.string.price_of, DigitalUtil.intCentsToYuan(wantChargeAmount)) + "待缴");

                    } else {
                        amountTv.setText(context.getString(R.string.price_of, DigitalUtil.intCentsToYuan(frozenAmount)) + "冻结中");
                    }
                }

                return convertView;
            }

            public final int getFrozenCharge(BillData billData) {
                // Any statusCd other than "1" or "2", including null, counts the unpaid charge as
                // frozen.
                return !TextUtils.equals(billData.statusCd, "1") && !TextUtils.equals(billData.statusCd, "2") ? billData.unpaidCharge : 0;
            }

            public final int getPendingCharge(BillData billData) {
                // Only statusCd "2" counts the unpaid charge as pending payment.
                return TextUtils.equals(billData.statusCd, "2") ? billData.unpaidCharge : 0;
            }
        };
    }


    public final String formatMonthRange(String billMonth) {
        // The range runs from the first of the month to the day before the first of the next
        // month. For example, "202402" gives 2024/02/01 —— 2024/02/29.
        Calendar calendar = TimeUtil.parseCalendar(billMonth, "yyyyMM");
        Date startDate = calendar.getTime();
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        Date endDate = calendar.getTime();
        String startDateStr = TimeUtil.formatDate(startDate, "yyyy/MM/dd");
        String endDateStr = TimeUtil.formatDate(endDate, "yyyy/MM/dd");
        return startDateStr + " —— " + endDateStr;
    }

    public final void queryChildRecord(BillData billData) {
        // A null bill is ignored, so no request is sent.
        if (billData == null) {
            return;
        }

        final PropertyApiService propertyApiService = HttpManager.getInstance().create(PropertyApiService.class);
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("project_code", projectCode);
        // Uses the bill's own servCode rather than houseCode, together with its cycle and account
        // item id, to find its records.
        queryParams.put("serv_code", billData.servCode);
        queryParams.put("billing_cycle_id", billData.billingCycleId);
        queryParams.put("bill_acct_item_id", billData.billAcctItemId);
        mRxManager.add(propertyApiService.getFiveRecord(queryParams), new RxSubscriber<HttpResult<List<FiveRecord>>>(this) {

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResult<List<FiveRecord>> resultNew) {
                // A null or empty record list shows a no-detail toast instead of a dialog.
                if (resultNew.getData() == null || resultNew.getData().size() <= 0) {
                    ToastUtils.getInstance().showToast("费用无明细数据");
                    return;
                }

                FiveRecord fiveRecord = resultNew.getData().get(0);

                // Only the first record is checked. Its bill_item_type must be "1" or "2" to show
                // the detail, otherwise the same no-detail toast appears.
                if (!fiveRecord.getBill_item_type().equals("1") && !fiveRecord.getBill_item_type().equals("2")) {
                    ToastUtils.getInstance().showToast("费用无明细数据");
                    return;
                }

                FiveRecord record = resultNew.getData().get(0);
                showFiveDetail(billData, record);
            }

            @Override
            public void onFail(Throwable ex) {

            }
        });
    }

    public final void showFiveDetail(BillData billData, FiveRecord fiveRecord) {
        // The fragment gets the bill's name, charge, unpaid amount and status together with the
        // first record, and is shown under a fixed tag.
        FiveDetailFragment fragment = FiveDetailFragment.Companion.newInstance(
                billData.acctItemTypeName, billData.billCharge, billData.unpaidCharge, billData.statusCd, fiveRecord);
        fragment.show(getSupportFragmentManager(), "FiveDetailFragment");
    }
}
