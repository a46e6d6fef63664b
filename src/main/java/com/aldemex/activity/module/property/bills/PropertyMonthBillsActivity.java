/*
 * Shows one month's property bills in an expandable list and lets the user pay a selection of
 * them. initViewsAndEvents binds the views, turns the yyyyMM "data" extra (or the current month)
 * into titles, attaches the adapter with this activity as its selection listener, and calls
 * loadBills. loadBills fetches that month, and showBills stores the response, fills the list and
 * totals, and inserts the bottom pay bar. Paying may first query the previous month; if that month
 * has bills, a dialog offers them together with the selection before PropertyConfirmBillsActivity
 * opens.
 */
package com.aldemex.activity.module.property.bills;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.MonthBillExpandListAdapter;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.activity.module.property.model.response.PropertyBillResponse;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.DisplayUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements OnSelDataChangeListener so the adapter can call onSelDataChanged whenever the checked
 * bills change.
 */
public class PropertyMonthBillsActivity extends
        BaseCoordinatorLayoutActivity implements View.OnClickListener, OnSelDataChangeListener {

    public LinearLayout allBillsLayout;
    public View divideView;

    public TextView monthTitleText;
    public TextView monthDayText;

    public TextView unpaidInfoText;
    public TextView totalBillsText;    //本月总账单

    public TextView payBillsText;      //本月已支付
    public RelativeLayout statusLayout;

    public TextView statusInfoText;    //状态提示
    public TextView unpaidBillsText;   //本月未支付账单

    public ExpandableListView billsListView;
    public RelativeLayout payLayout;
    public Button payButton;

    public MonthBillExpandListAdapter adapter;
    /**
     * A yyyyMM string set by initMonthTitles. It is both ends of the bill query and the base for
     * the previous-month lookup.
     */
    public String month;

    /**
     * While false, initViewsAndEvents hides the all-bills row and its divider, and addBottomLayout
     * hides the pre-pay button.
     */
    public boolean showPayEntry = false;


    /**
     * Must run before loadBills, because it is what fills month from the intent.
     */
    public final void initMonthTitles(){
        Intent intent = getIntent();
        month = intent.getStringExtra("data");
        if(TextUtils.isEmpty(month)){
            //Default is current month, if caller pass nothing.
            month = TimeUtil.formatDate(new Date(), "yyyyMM");
        }
        // Calendar months start at 0: parsing "202403" gives MONTH 2, so m becomes 3 and the
        // toolbar title reads 3月账单.
        Calendar calendar = TimeUtil.parseCalendar(month,"yyyyMM");
        int m = calendar.get(Calendar.MONTH);
        m++;
        String val = m+"月账单";
        mCollapsingToolbarLayout.setTitle(val);
        val = getResources().getString(R.string.month_bills,m);
        monthTitleText.setText(val);

        // The day count fills the second placeholder of month_detail, after the month number.
        int size = TimeUtil.getDaysInMonth(calendar);
        val = getResources().getString(R.string.month_detail,m,size);
        monthDayText.setText(val);
    }

    /**
     * The date string goes under "data", which initMonthTitles reads as yyyyMM; a null or empty
     * value falls back to the current month.
     */
    public static void start(Context context,String dateStrValue){
        Intent intent = new Intent(context,PropertyMonthBillsActivity.class);
        intent.putExtra("data",dateStrValue);
        context.startActivity(intent);
    }

    /**
     * Adds every item's bill_charge as a BigDecimal, so decimal amounts stay exact. An empty list
     * gives ZERO; a null list would throw, so showBills calls this only after its null check.
     */
    private BigDecimal sumBillCharge(List<PropertyBillResponse.BillListItem> data){
        BigDecimal total = BigDecimal.ZERO;
        for(PropertyBillResponse.BillListItem item : data){
            BigDecimal v = DigitalUtil.parseDecimalSafe(item.bill_charge);
            total = total.add(v);
        }
        return total;
    }

    /**
     * Null until the first successful load. While it is null, payBills skips the his_charge check
     * and every confirm path passes "" as the owner code.
     */
    public PropertyBillResponse billResponse;


    /**
     * The confirm screen receives the pay-status-filtered list under "data" and the owner customer
     * code under "extra".
     */
    private void startConfirmBills(List<PropertyBillResponse.BillListItem> data,String ownerCusCode){
        Bundle bundle = new Bundle();
        // The list returned by filterBillsByPayStatus must be Serializable at runtime, or this cast throws
        // ClassCastException.
        bundle.putSerializable("data", (Serializable) PropertyBillHelper.filterBillsByPayStatus(data));
        bundle.putString("extra",ownerCusCode);
        readyGo(PropertyConfirmBillsActivity.class,bundle);
    }

    private void openAllBills(){
        readyGo(PropertyAllBillsActivity.class);
    }

    /**
     * The previous month is queried only when hasBillsWithoutOrder returns true and his_charge is positive.
     * Before any response has loaded, hisPositive stays true and the owner code falls back to "".
     */
    private void payBills(){
        // The pay button is enabled only after onSelDataChanged sees a non-empty selection, so
        // this list is normally non-empty here.
        List<PropertyBillResponse.BillListItem> selItems = adapter.getSelectedItems();
        boolean e = PropertyBillHelper.hasBillsWithoutOrder(selItems);
        boolean hisPositive = true;
        if(billResponse != null){
            hisPositive = DigitalUtil.isPositive(billResponse.his_charge);
        }
        if(e && hisPositive){
            //查询上一月的
            checkPreviousMonthBills();
        }else {
            startConfirmBills(selItems,billResponse != null ? billResponse.owner_cust_code : "");
        }

    }

    /**
     * 查询是否上一个月有未支付的账单
     * */
    private void checkPreviousMonthBills(){
        // Subtracting a month lets Calendar roll the year, so "202401" becomes "202312".
        Calendar calendar = TimeUtil.parseCalendar(month,"yyyyMM");
        calendar.add(Calendar.MONTH,-1);
        String monthStr = TimeUtil.formatMillis(calendar.getTimeInMillis(),"yyyyMM");
        // The query is asynchronous; onSuccess re-reads the adapter selection, so it sees any
        // change made while the request was pending.
        PropertyBillHelper.queryUnpaidBills(mRxManager, monthStr, this, new VsCallback<PropertyBillResponse>() {
            // A failed lookup ends the pay flow here, with no dialog and no confirmation screen.
            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onSuccess(PropertyBillResponse response) {
                // Any previous-month bill leads to the dialog. A null response, a null list or an
                // empty list goes straight to confirmation with the current selection only.
                if(response != null && response.bill_list != null && !response.bill_list.isEmpty()){
                    List<PropertyBillResponse.BillListItem> adds = response.bill_list;
                    showPayDialog(adds);
                }else {
                    startConfirmBills(adapter.getSelectedItems(),billResponse != null ? billResponse.owner_cust_code : "");
                }
            }
        });
    }

    /**
     * Runs after setBillList, so getGroupCount reflects the new data and every group opens
     * expanded.
     */
    private void expandAllGroups(){
        for(int i=0;i<adapter.getGroupCount();i++){
            billsListView.expandGroup(i);
        }

    }

    /**
     * month is passed as both start and end, so the range covers one month. A failure or a null
     * data payload leaves showBills uncalled, so no pay bar is added.
     */
    public final void loadBills(){
        PropertyApiService service = HttpManager.getInstance().createService(PropertyApiService.class);
        mRxManager.subscribe(service.getBillsBetweenDate(month,month), new RxSubscriber<HttpResult<PropertyBillResponse>>(this) {

            @Override
            public void onSuccess(HttpResult<PropertyBillResponse> result) {
                if(result.getData() != null){
                    showBills(result.getData());
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    private void showPayDialog(List<PropertyBillResponse.BillListItem> adds){
        // The local int month declared below shadows the field for the rest of this method, so the
        // yyyyMM string is kept here first.
        String dateStr = month;
        List<PropertyBillResponse.BillListItem> p = adapter.getSelectedItems();
        // Appends the current selection after the previous-month items, changing the list that
        // came from the response.
        adds.addAll(p);

        final List<PropertyBillResponse.BillListItem> data = PropertyBillHelper.filterBillsByPayStatus(adds);
        PropertyBillHelper.sortByBillingCycle(data);
        // The total is taken after filtering, so it covers only the bills that will be passed to
        // confirmation.
        BigDecimal total = PropertyBillHelper.sumShouldPayAmount(data);
        Calendar calendar = TimeUtil.parseCalendar(dateStr,"yyyyMM");
        int month = calendar.get(Calendar.MONTH) +1;
        // The message carries the current month as a 1-based number and the formatted total of the
        // combined list.
        String msg = getResources().getString(R.string.dialog_pay,month, DigitalUtil.formatAmount(total));
        DialogUtil.showActionDialog(this,null,msg,"是,去缴费","取消",
                new DialogUtil.Callback() {
            @Override
            public void onConfirm(String value) {
                // Confirmation receives the sorted combined list of both months, not just the
                // current selection.
                startConfirmBills(data,billResponse != null ? billResponse.owner_cust_code : "");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void addBottomLayout(){
        View bottomLayout = LayoutInflater.from(this).inflate(R.layout.property_bills_bottom_layout,mContentLayout,false);
        // Inserted at index 1 of mContentLayout, so the bar sits after the first child of the
        // content layout.
        mContentLayout.addView(bottomLayout,1);
        if(!showPayEntry){
            bottomLayout.findViewById(R.id.pre_pay_btn).setVisibility(View.GONE);
        }
        bottomLayout.findViewById(R.id.pre_pay_btn).setOnClickListener(this);
        payButton  = bottomLayout.findViewById(R.id.pay_btn);
        // Stays disabled until onSelDataChanged reports a non-empty selection.
        payButton.setEnabled(false); //initial state disabled
        payButton.setOnClickListener(this);
    }


    private void showBills(PropertyBillResponse propertyBillResponse) {
        // Called before the data check, so the pay bar appears even when the month has no bills.
        addBottomLayout();
        billResponse = propertyBillResponse;  //update model now..
        List<PropertyBillResponse.BillListItem> data = propertyBillResponse.bill_list;
        if(data != null && !data.isEmpty()){
            adapter.setBillList(data);
            expandAllGroups();

            // The server's total_charge is shown as the unpaid amount, while total is the local
            // sum of every bill_charge.
            BigDecimal unPaidTotal = DigitalUtil.parseDecimalSafe(propertyBillResponse.total_charge);
            BigDecimal total = sumBillCharge(data);

            // The figure shown in payBillsText comes from PropertyBillHelper.calculateUnpaidTotal
            // over the same list.
            BigDecimal paidAmount = PropertyBillHelper.calculateUnpaidTotal(data);

            totalBillsText.setText(DigitalUtil.formatAmount(total));
            unpaidBillsText.setText(DigitalUtil.formatAmount(unPaidTotal));
            payBillsText.setText(DigitalUtil.formatAmount(paidAmount));

            //decide the unpaid text according propertyBillResponse.total_charge value
            if(unPaidTotal.compareTo(BigDecimal.ZERO) <= 0){
                String val = "本月已缴清";
                if(!TextUtils.isEmpty(propertyBillResponse.desc)){
                    val = "暂无待缴";
                }
                unpaidBillsText.setText(val);
                unpaidInfoText.setVisibility(View.GONE);
                // With the info line gone, a 10dp top padding is added to the status text.
                int p = DisplayUtil.dp2px(this,10);
                unpaidBillsText.setPadding(0,p,0,0);
            }else {
                unpaidBillsText.setText(DigitalUtil.formatAmount(unPaidTotal));
            }


            // The status row is visible only when desc has text.
            int visibility = TextUtils.isEmpty(propertyBillResponse.desc) ? View.GONE : View.VISIBLE;
            statusLayout.setVisibility(visibility);
            statusInfoText.setText(propertyBillResponse.desc);
        }else {
            showEmpty("暂无数据",0,null,null);
        }

    }

    @Override
    public void onSelDataChanged() {
        List<PropertyBillResponse.BillListItem> selItems = adapter.getSelectedItems();
        //enable the pay button only when something is selected
        if(payButton != null){
            // payButton is null until showBills inflates the bar, so selection changes before then
            // are ignored.
            payButton.setEnabled(selItems != null && !selItems.isEmpty());
        }

    }

    @Override
    public boolean containRefreshLayout() {
        return true;
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_property_bills;
    }

    @Override
    public View getLoadingTargetView() {
        return mRefreshLayout;
    }

    @Override
    public CharSequence getTopTitle() {

        return "全部账单";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        //bind all views

        allBillsLayout = findViewById(R.id.all_bills_ll);
        divideView = findViewById(R.id.divide_view);
        monthTitleText = findViewById(R.id.bills_month_tv);
        monthDayText = findViewById(R.id.bills_month_day_tv);
        unpaidInfoText = findViewById(R.id.unpaid_bills_info_tv);
        totalBillsText = findViewById(R.id.total_bills_tv);
        payBillsText = findViewById(R.id.pay_bills_tv);
        statusLayout = findViewById(R.id.status_layout);
        statusInfoText = findViewById(R.id.status_info_tv);
        unpaidBillsText = findViewById(R.id.unpaid_bills_tv);
        billsListView = findViewById(R.id.expand_list_view);
        payLayout = findViewById(R.id.pay_rl);

        // The old-bills link opens PropertyAllBillsActivity without passing a month.
        findViewById(R.id.view_old_bill_tv).setOnClickListener(v -> openAllBills());

        showRightImgMenu(R.mipmap.topbar_help, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteDispatch.getInstance().openRouteLegacy(PropertyMonthBillsActivity.this,"https://help.example/pages/nc.html");
            }
        });


        initMonthTitles();
        // The refresh layout stays, because containRefreshLayout returns true and it is the
        // loading target, but pull-to-refresh is switched off.
        mRefreshLayout.setEnableRefresh(false);

        if(!showPayEntry){
            allBillsLayout.setVisibility(View.GONE);
            divideView.setVisibility(View.GONE);
        }
        payLayout.setVisibility(View.GONE);
        billsListView.setGroupIndicator(null);
        // The adapter must exist before loadBills, because showBills and the pay flow both read
        // from it.
        adapter = new MonthBillExpandListAdapter(this);
        adapter.setSelDataChangeListener(this);
        billsListView.setAdapter(adapter);
        billsListView.setOnChildClickListener(adapter);
        billsListView.setOnGroupClickListener(adapter);

        loadBills();
    }

    @Override
    public void onClick(View v) {
        // The pre-pay button leads to PropertyPrestoreActivity, and the pay button starts the
        // payBills flow.
        switch (v.getId()){
            case R.id.pre_pay_btn:
                readyGo(PropertyPrestoreActivity.class);
                break;
                case R.id.pay_btn:
                    payBills();
                    break;
        }
    }
}
