/*
 * Shows a room's property bills in two tabs and opens the pay, prepay, help and detail screens
 * from them. One tab lists bills whose unpaid total is not zero, and the other lists every bill
 * loaded. requestBills asks the server for a 13-month window chosen by pageOffset. onHttpSuc
 * replaces the loaded bills for the first window and appends them for later windows, then refills
 * the summary texts and the visible tab. unpaidBills holds every loaded bill and unpaidSelected
 * holds the filtered subset, each backing its own adapter, so a tab switch rebuilds the shown list
 * without a new request. Pull-to-refresh resets the offset to 0, load-more raises it, and a failed
 * request lowers it again.
 */
package com.aldemex.activity.act.service;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.module.property.servicemember.ServiceHelpActivity;
import com.aldemex.activity.commonview.RefreshLayout.OnLoadListener;
import com.aldemex.activity.commonview.RefreshLayout;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.params.ServicePropertyBillParams;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetServicePropertyBillResponse;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 物业缴费页面
 */
public class ServiceBillsSecondAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, OnLoadListener {

    private TextView unPaidFeeText; // 未结清费用
    private TextView remainText; // 预交款余额
    private TextView houseText; // 房间号
    private RadioGroup tabGroup; // 选项卡
    private RadioButton unpaidRadio; // 未缴账单
    private RadioButton historyRadio; // 历史账单
    private RefreshLayout refreshLayout; // 下拉刷新和上拉加载

    private ListView billsList; // 账单列表
    private Button prepayButton; // 预缴费
    private Button payButton; // 立即缴费
    private View emptyView; // 暂无物业费信息
    /**
     * Holds the latest dialog from showPayDialog. Both nested click listeners dismiss it through
     * this field, so it must be set before either of them can fire.
     */
    Dialog dialog;

    /**
     * Read from shared preferences in initData. A null room shows placeholder text in the dialog
     * and the summary rather than failing.
     */
    public GetMeHouseResponse.Result house; // 当前房间
    private List<GetServicePropertyBillResponse.Result.BIS> cachedBills;
    /**
     * Every bill loaded so far. It is cleared and refilled for the first window and appended to
     * for later ones. billsAdapter shows it on the history tab, and onItemClick indexes into it
     * there.
     */
    private List<GetServicePropertyBillResponse.Result.BIS> unpaidBills; // 全部账单
    /**
     * Rebuilt from unpaidBills by filterUnpaid. unpaidAdapter shows it, and openPay and
     * onItemClick pass it on as unPaymentDatas.
     */
    private List<GetServicePropertyBillResponse.Result.BIS> unpaidSelected; // 未结清的账单


    private String currentMonth; // 12个月前的年月
    private GetServicePropertyBillResponse billResponse; // 物业账单响应

    private BillsAdapter billsAdapter; // 全部账单适配器
    private BillsAdapter unpaidAdapter; // 未支付账单适配器

    /**
     * 0 is the newest window. onRefresh sets it to 0, onLoadMore adds one before requesting, and
     * onHttpFail subtracts one, so a failed first request leaves it at -1.
     */
    private int pageOffset = 0; // 分页偏移，每页13个月


    /**
     * Looks up the views and makes this activity the listener for tab changes, refresh, load-more,
     * row clicks and both buttons. It must run before requestBills, which touches refreshLayout.
     */
    private void bindViews() {
        unPaidFeeText = (TextView) findViewById(R.id.tvUnPaidFee);
        remainText = (TextView) findViewById(R.id.tvProPaidFee);
        houseText = (TextView) findViewById(R.id.tvServiceMainHouse);

        tabGroup = (RadioGroup) findViewById(R.id.radioGroup);
        unpaidRadio = (RadioButton) findViewById(R.id.radio);
        historyRadio = (RadioButton) findViewById(R.id.radio1);
        tabGroup.setOnCheckedChangeListener(this);

        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);

        billsList = (ListView) findViewById(R.id.lvBillsAll);
        billsList.setOnItemClickListener(this);

        prepayButton = (Button) findViewById(R.id.btnPrepayFee);
        payButton = (Button) findViewById(R.id.btnPayFee);
        payButton.setOnClickListener(this);
        prepayButton.setOnClickListener(this);

        emptyView = findViewById(R.id.billsPageEmptyView);

    }


    /**
     * Builds a new dialog on each call, with the current room as its message. Confirm runs
     * PayClickListener with the given payway, and the other button opens help. Both buttons
     * dismiss whichever dialog the field holds at that moment.
     */
    private void showPayDialog(int payway) {//支付/预支付dialog
        dialog = new Dialog(this, R.style.dialog);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_two_key_same_color_button);

        ((Button) dialog.findViewById(R.id.ok)).setText(getString(R.string.comfirm1));
        ((Button) dialog.findViewById(R.id.cancle)).setText(getString(R.string.service_need_help));
        if(house==null){
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText("房间为空");
        }else{
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(house.getWholeName());
        }

        /**
         * 点击确认进入缴费界面
         */
        dialog.findViewById(R.id.ok).setOnClickListener(new PayClickListener(this, payway));

        /**
         * 点击求助
         */
        dialog.findViewById(R.id.cancle).setOnClickListener(new HelpClickListener(this));
        dialog.show();


    }

    /**
     * Creates the three lists once and binds each adapter to its list. Later code must therefore
     * clear and refill these same list objects, because replacing them would leave the adapters
     * pointing at the old ones.
     */
    private void initData() {
        house = sharedPreferenceDao.getHouseInfo();

        cachedBills = new ArrayList<GetServicePropertyBillResponse.Result.BIS>();
        unpaidBills = new ArrayList<GetServicePropertyBillResponse.Result.BIS>();
        unpaidSelected = new ArrayList<GetServicePropertyBillResponse.Result.BIS>();
        unpaidAdapter = new BillsAdapter(this, unpaidSelected);
        billsAdapter = new BillsAdapter(this, unpaidBills);

    }

    /**
     * Sends request 950 for the window picked by pageOffset; onHttpSuc and onHttpFail switch on
     * that id. Both swipe indicators are reset before sending, and both callbacks reset them again
     * when the request ends.
     */
    private void requestBills() {
        refreshLayout.setLoading(false);
        refreshLayout.setRefreshing(false);

        loadingView.show();
        ServicePropertyBillParams servicePropertyBillParams = new ServicePropertyBillParams();

        String currentDate = DateUtils.getCurrentDate();
        // currentMonth is only stored and logged. The range actually sent comes from the two
        // format methods below.
        Date proSixMonthDate = DateUtils.monthsBefore(new Date(System.currentTimeMillis()), 12); // 1年前
        SimpleDateFormat sdf_pro6 = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        sdf_pro6.applyPattern("yyyy-MM");
        currentMonth = sdf_pro6.format(proSixMonthDate);

        LogUtils.debug("currentDate,proSixMonth", currentDate + "," + currentMonth);

        // start asks monthsBefore for 13 × offset months and end for 13 × offset + 12 months.
        // Offset 0 gives 0 and 12 months back, and offset 1 gives 13 and 25, so consecutive pages
        // ask for adjacent 13-month windows.
        String start = formatStartMonth(pageOffset);
        String end = formatEndMonth(pageOffset);
        LogUtils.debug("最近月份,最远月份", start + "," + end);

        // end is the older month, so it goes into BeginDate and start goes into EndDate.
        servicePropertyBillParams.setBeginDate(end);
        servicePropertyBillParams.setEndDate(start);

        servicePropertyBillParams.addHeader("Authorization", getHeaderToken());
        servicePropertyBillParams.setRequestId(950);
        LogUtils.debug("param", servicePropertyBillParams.toString());

        HttpCallback request = new HttpCallback(this, GetServicePropertyBillResponse.class);
        HttpManager.getInstance().send(this, servicePropertyBillParams, request);
    }

    /**
     * Formats the newest month of the window as yyyy-MM. The pattern replaces the locale default,
     * so only that layout reaches the request. A negative offset, which onHttpFail can leave
     * behind, is read as 0.
     */
    private String formatStartMonth(int offset) {
        offset = offset<0?0:offset;
        Date prevMonth = DateUtils.monthsBefore(new Date(System.currentTimeMillis()), 13 * offset);
        SimpleDateFormat sdf_prev = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        sdf_prev.applyPattern("yyyy-MM");
        String delayMon = sdf_prev.format(prevMonth);

        return delayMon;
    }

    /**
     * Formats the oldest month of the window, 12 months further back than formatStartMonth for the
     * same offset. A negative offset is likewise read as 0.
     */
    private String formatEndMonth(int offset) {
        offset = offset<0?0:offset;
        Date prevMonth = DateUtils.monthsBefore(new Date(System.currentTimeMillis()), 13 * offset + 12);
        SimpleDateFormat sdf_prev = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        sdf_prev.applyPattern("yyyy-MM");
        String delayMon = sdf_prev.format(prevMonth);

        return delayMon;
    }


    /**
     * preFee is the balance line exactly as fillSummary wrote it, with its prefix and unit
     * included.
     */
    final void openPrepay() {
        Intent intentPrepay = new Intent(this, ServiceBillPrepayAct.class);
        intentPrepay.putExtra("preFee", remainText.getText().toString());
        startActivity(intentPrepay);
    }

    /**
     * Sends the filtered unpaid bills and the displayed unpaid total to the payment screen. The
     * cast to Serializable holds because initData creates the list as an ArrayList.
     */
    final void openPay() {

        Intent intentPay = new Intent(this, ServiceBillPaySecondAct.class);
        String preFee = unPaidFeeText.getText().toString();
        Bundle oneBillBundle = new Bundle();
        oneBillBundle.putSerializable("unPaymentDatas", (Serializable) unpaidSelected);
        intentPay.putExtras(oneBillBundle);
        intentPay.putExtra("preFee", preFee);
        startActivity(intentPay);


    }

    final void openHelp(){
        startActivity(new Intent(this,ServiceHelpActivity.class));
    }

    private void showEmpty(){
        emptyView.setVisibility(View.VISIBLE);
        billsList.setVisibility(View.GONE);
    }

    private void showList(){
        emptyView.setVisibility(View.GONE);
        billsList.setVisibility(View.VISIBLE);
    }

    /**
     * Restarts at the newest window. onHttpSuc then clears and reloads unpaidBills, resets the
     * tabs and refills the summary.
     */
    @Override
    public void onRefresh() {
        pageOffset = 0;
        requestBills();
    }
/**
 * Used by onCreate. It keeps the current pageOffset instead of resetting it.
 */
public void reloadBills(){
    requestBills();
}

    @Override
    public void onLoadMore() {


        // Offset is advanced before the request. onHttpFail steps it back on failure, so the
        // next load-more asks for the same page again.
        pageOffset++;
        requestBills();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) { // 切换选项卡
        int loadedOffset = pageOffset;
        switch (checkedId){
            // Both tabs rebuild with paging 0, so switching tabs never shows a partially paged
            // state. The loaded offset is restored afterwards.
            case R.id.radio:
                // At offset 0, showUnpaidBills clears unpaidSelected before refiltering, and
                // showHistoryBills skips appending the last response, which unpaidBills already
                // holds.
                pageOffset = 0;
                showUnpaidBills();
                break;
            case R.id.radio1:
                pageOffset = 0;
                showHistoryBills();
                break;
        }
        // Restoring the offset lets the next load-more continue after the last window loaded.
        pageOffset = loadedOffset;

    }

    /**
     * With pageOffset 0 the selection is rebuilt from scratch. Otherwise new matches are added to
     * what it already holds, which is why onHttpSuc clears it first on later pages. The pay button
     * is enabled and the unpaid adapter attached only when at least one bill remains.
     */
    private void showUnpaidBills() { // 显示未缴纳的账单
        if(pageOffset==0) {
            unpaidSelected.clear();

        }
           // filterUnpaid returns null only for a null list. unpaidBills is assigned once in
           // initData and never reassigned, so this call gets a list.
           if(filterUnpaid(unpaidBills)!=null){
               unpaidSelected.addAll(filterUnpaid(unpaidBills));
               if( unpaidSelected.size()>0) {
                   payButton.setEnabled(true);
                   payButton.setBackgroundColor(getResources().getColor(R.color.Z3));
                   showList();
                   billsList.setAdapter(unpaidAdapter);
                   unpaidAdapter.notifyDataSetChanged();
               }else{
                   showEmpty();
               }



        }else{
               showEmpty();
           }



    }

    /**
     * Returns a new list of the bills whose totalUnpaid string parses to a nonzero float. For
     * example, "0.00" is dropped while "12.50" or "-3" is kept. A null argument shows a toast and
     * yields null, and a totalUnpaid that is not a number makes Float.parseFloat throw.
     */
    private List<GetServicePropertyBillResponse.Result.BIS> filterUnpaid(List<GetServicePropertyBillResponse.Result.BIS> bills){
        List<GetServicePropertyBillResponse.Result.BIS> unpaidbills;
        if(bills==null){
            unpaidbills=null;
            ToastUtils.show(this, "未结清账单为空");
        }else{
            unpaidbills=new ArrayList<>();
            for(int i=0;i<bills.size();i++){
                if(Float.parseFloat(bills.get(i).getTotalUnpaid())!=0){
                    LogUtils.debug("总共未付",bills.get(i).getTotalUnpaid());
                    unpaidbills.add(bills.get(i));
                    LogUtils.debug("未支付账单",unpaidbills.toString());

                }
            }

        }
        return  unpaidbills;

    }

    /**
     * Shows every loaded bill through billsAdapter. On a later page, an empty bis calls setNoMore
     * and a non-empty one is appended. On the first page, a response with all summary fields null
     * gets the empty toast. Either way, the list shows when unpaidBills has entries and the empty
     * view shows otherwise.
     */
    private void showHistoryBills() { // 显示历史账单

        if (billResponse == null || billResponse.getResult() == null) {
            ToastUtils.show(this, "物业缴费信息为空");
            showEmpty();
            return;
        }
        if (pageOffset != 0 && billResponse.getResult().getBis().isEmpty()) {
            refreshLayout.setNoMore();
            if(unpaidBills.size()>0) {
                showList();

                billsList.setAdapter(billsAdapter);
                billsAdapter.notifyDataSetChanged();
            }
            else{
                showEmpty() ;
            }
        }else{
            if (pageOffset != 0 && !billResponse.getResult().getBis()
                    .isEmpty()) {
                unpaidBills.addAll(billResponse.getResult().getBis());
            }
            if (pageOffset == 0
                    && billResponse.getResult().allUnpaid == null
                    && (billResponse.getResult().bis == null || billResponse.getResult().bis.isEmpty())
                    && billResponse.getResult().house_mdscode == null
                    && billResponse.getResult().remain == null
                    && billResponse.getResult().totalUnpaid == null) {
                ToastUtils.show(ServiceBillsSecondAct.this, "物业缴费信息为空");
                showEmpty() ;
            }

            if(unpaidBills.size()>0) {
                showList();

                billsList.setAdapter(billsAdapter);
                billsAdapter.notifyDataSetChanged();
            }
            else{
                showEmpty() ;
            }

        }


    }


    /**
     * Views come first, then the lists and adapters, then the first request, because onHttpSuc
     * uses all three.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_bills_second);
        setTitle(getString(R.string.service_pay_property_fee));
        bindViews();
        initData();
        reloadBills();

    }

    /**
     * Lowers pageOffset to undo onLoadMore's increment. After a failed first or refreshed request
     * it becomes -1: the format methods read that as 0, and the next load-more brings it back to
     * 0.
     */
    @Override
    public void onHttpFail(int statusCode, int requestId, String content) {
        Log.i(TAG, "onHttpFail: " + statusCode + "," + requestId + "," + content);
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        // A null parse result means the body carried no recognizable error. In that case no toast
        // is shown. The paging offset is rolled back in both cases.
        if (parsErrorResponse(content) == null) {
            pageOffset--;
        } else {
            pageOffset--;
            // A failed 950 request disables both tabs. Only a later successful first-window
            // response enables them again.
            switch (requestId) {
                case 950:
                    ToastUtils.show(ServiceBillsSecondAct.this, "查询物业账单失败");
                    unpaidRadio.setEnabled(false);
                    historyRadio.setEnabled(false);
                    break;

                default:

            }
        }
    }

    /**
     * On a later page, an empty result ends paging, and a non-empty one is appended and the
     * visible tab redrawn. On the first page, the loaded bills are replaced, the tabs enabled, the
     * summary filled and the unpaid tab shown. A missing result disables both tabs.
     */
    @Override
    public void onHttpSuc(int statusCode, int requestId, Object ds) {
        super.onHttpSuc(statusCode, requestId, ds);
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        switch (requestId) {
            case 950: // query bills
                LogUtils.debug("物业账单", ds.toString());
                // The cast matches the response class given to HttpCallback in requestBills.
                billResponse = (GetServicePropertyBillResponse) ds;

                LogUtils.debug("物业账单", ds.toString() + billResponse.toString());
                if (billResponse != null && billResponse.getResult() != null) {
                    if (pageOffset != 0 && (billResponse.getResult().getBis() == null || billResponse.getResult().getBis().isEmpty())) {
                        refreshLayout.setNoMore();
                        break;
                    }
                    if (pageOffset != 0) {
                        // The history branch lets showHistoryBills append the page. The unpaid
                        // branch appends it here and clears the selection, so showUnpaidBills
                        // refilters all loaded bills without duplicates.
                        if (historyRadio.isChecked()) {
                            showHistoryBills();
                        } else {
                            unpaidBills.addAll(billResponse.getResult().getBis());
                            unpaidSelected.clear();
                            showUnpaidBills();
                        }
                    }
                    if (pageOffset == 0) {
                        if (billResponse.getResult().allUnpaid == null
                                && (billResponse.getResult().bis == null || billResponse.getResult().bis.isEmpty())
                                && billResponse.getResult().house_mdscode == null
                                && billResponse.getResult().remain == null
                                && billResponse.getResult().totalUnpaid == null) {
                            ToastUtils.show(ServiceBillsSecondAct.this, "物业缴费信息为空");
                            unpaidRadio.setEnabled(false);
                            historyRadio.setEnabled(false);
                            showEmpty() ;
                            break;
                        }

                        if(pageOffset==0)
                        {
                            unpaidBills.clear();
                        }
                        if (billResponse.getResult().getBis() != null) {
                            unpaidBills.addAll(billResponse.getResult().getBis());
                        }

                        unpaidRadio.setEnabled(true);
                        historyRadio.setEnabled(true);
                        fillSummary();
                        // Checking the unpaid tab fires onCheckedChanged, which shows the unpaid
                        // list, so both paths end on the unpaid tab.
                        if (unpaidRadio.isChecked()) {
                            showUnpaidBills();
                        } else {
                            unpaidRadio.setChecked(true);
                        }
                    }

                } else {
                    ToastUtils.show(ServiceBillsSecondAct.this, "物业缴费信息为空");
                    unpaidRadio.setEnabled(false);
                    historyRadio.setEnabled(false);
                }
                break;

        }
    }

    /**
     * Reads billResponse, so it runs only after a non-null result has been stored. Missing amounts
     * show as zero and a missing room shows a placeholder.
     */
    private void fillSummary() { // 填充数据
        if(billResponse.getResult().getAllUnpaid()==null){
            unPaidFeeText.setText("0.00");
        }else{
            unPaidFeeText.setText(billResponse.getResult().getAllUnpaid());
        }
        if(billResponse.getResult().getRemain()==null){
            remainText.setText("预交款余额:0.00元");
        }else {
            remainText.setText("预交款余额:" + billResponse.getResult().getRemain() + "元");
        }
        if(house==null){
            houseText.setText("房间:为空");
        }else {

            houseText.setText(getString(R.string.house) + house.getWholeName());
        }


    }

    /**
     * Opens the detail screen for the tapped row. On the unpaid tab the row comes from
     * unpaidSelected, otherwise from unpaidBills, matching the adapter the list is showing.
     * payStatus is the same fixed value on both tabs.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        Intent intentHistory = new Intent(this, ServiceBillDetailAct.class);
        intentHistory.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentHistory.putExtra("payStatus", "未结清");
        Bundle oneBillBundle = new Bundle();
        // index is used directly as a position in the list the current tab shows. The list view
        // here has no header offset.
        oneBillBundle.putSerializable("oneBill", (unpaidRadio.isChecked() ? unpaidSelected : unpaidBills).get(index));
        intentHistory.putExtras(oneBillBundle);

        String preFee = unPaidFeeText.getText().toString();

        // putExtras copies the bundle's entries at the moment it is called, so this second call is
        // what adds unPaymentDatas to the intent.
        oneBillBundle.putSerializable("unPaymentDatas", (Serializable) unpaidSelected);
        intentHistory.putExtras(oneBillBundle);
        intentHistory.putExtra("preFee", preFee);
        startActivity(intentHistory);
    }


    /**
     * The title bar's right button opens a fixed page in WebViewActivity.
     */
    @Override
    public void onRightBtnClick(View view) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", "https://service.example/pages/nc.html");
        startActivity(intent);
    }


    /**
     * The prepay button asks for payway 1 and the pay button for payway 2. The dialog opens the
     * matching screen on confirm.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnPrepayFee:
                showPayDialog(1);
                break;
            case R.id.btnPayFee:
                showPayDialog(2);
                break;
        }
    }

    /** The dialog's confirm: 1 opens the prepay, 2 the payment of the unpaid months. */
    static class PayClickListener implements View.OnClickListener {
        private final ServiceBillsSecondAct act;
        private final int payway;

        PayClickListener(ServiceBillsSecondAct act, int payway) {
            this.act = act;
            this.payway = payway;
        }

        /**
         * Any payway other than 1 or 2 opens nothing, but the dialog is still dismissed after the
         * branch.
         */
        @Override
        public void onClick(View v) {
            if (payway == 1) {
                act.openPrepay();
            } else if (payway == 2) {
                act.openPay();
            }
            act.dialog.dismiss();
        }
    }

    /** The dialog's other button: the help page. */
    static class HelpClickListener implements View.OnClickListener {
        private final ServiceBillsSecondAct act;

        HelpClickListener(ServiceBillsSecondAct act) {
            this.act = act;
        }

        /**
         * Starts the help screen, then dismisses the dialog held in the activity's field.
         */
        @Override
        public void onClick(View v) {
            act.openHelp();
            act.dialog.dismiss();
        }
    }
}
