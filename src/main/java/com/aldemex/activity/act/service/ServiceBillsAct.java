/*
 * Shows the signed-in user's property bills in a paged, pull-to-refresh list, with a header that
 * carries the unpaid total, the prepaid balance, the house name and two tabs for all bills and
 * unpaid bills. onCreate builds the views and sends the first bill request (id 950). The callbacks
 * onHttpSuc and onHttpFail update the header, the accumulated bill list, the page counter and the
 * refresh indicators. The tabs swap the list adapter between all bills and the unpaid bills
 * filtered from the latest response. The pay and prepay buttons go through a confirm dialog before
 * opening the matching payment screen.
 */
package com.aldemex.activity.act.service;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.module.property.servicemember.ServiceHelpActivity;
import com.aldemex.activity.commonview.RefreshLayout.OnLoadListener;
import com.aldemex.activity.commonview.RefreshLayout;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.params.ServicePropertyBillParams;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetServicePropertyBillResponse;
import com.aldemex.activity.http.response.GetServicePropertyBillResponse.Result;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * intro:我的物业账单
 */
@Deprecated
public class ServiceBillsAct extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener, OnLoadListener {

    private ListView billList;
    private View emptyView;

    private Button prepayButton;
    private Button payButton;

    /**
     * Ways passed from onClick through showConfirmDialog to its ok handler, which picks goToPrepay
     * for PREPAY or goToPayFee for PAY.
     */
    final static int PREPAY = 1;
    final static int PAY = 2;
    private View headerView;
    private TextView unpaidFeeView;
    private TextView prePaidFeeView;
    private TextView houseView;
    /**
     * The latest successful bill response. showUnpaidBills filters its bis, not the accumulated
     * allBills, so after a load-more the unpaid tab holds only the newest page's unpaid bills.
     */
    private GetServicePropertyBillResponse billResponse;
    /**
     * Bills accumulated over every page loaded so far. onHttpSuc clears it on page 1 and appends
     * the bills of each later page.
     */
    private List<Result.BIS> allBills;
    /**
     * Always replaced by filterUnpaid's result. It is passed on as Serializable, which holds
     * because filterUnpaid and initData both build an ArrayList.
     */
    private List<Result.BIS> unpaidBills;
    private BillsAdapter allBillsAdapter;
    private BillsAdapter unpaidBillsAdapter;

    private Button allBillsButton;
    private Button unpaidBillsButton;
    private LinearLayout tabsLayout;

    /**
     * 选中tab按钮并设置指示条
     */
    private void selectTab(Button btn) {
        Drawable redCircleDrawable = getResources().getDrawable(
                R.drawable.shape_nav_indicator);
        // The bottom indicator is half the screen width and 3 dp tall, so a 1080 px wide screen
        // gives a 540 px bar. deselectTab uses the same size, so both tabs stay the same height.
        redCircleDrawable.setBounds(0, 0, DisplayUtil.getScreenWidth(
                this) / 2, DisplayUtil.dip2px(this, 3.0F));
        btn.setSelected(true);
        btn.setCompoundDrawables(null, null, null, redCircleDrawable);
    }

    /**
     * 取消选中tab按钮
     */
    private void deselectTab(Button btn) {
        Drawable redCircleDrawable = getResources().getDrawable(
                R.drawable.shape_nav_indicator_unselect);
        redCircleDrawable.setBounds(0, 0, DisplayUtil.getScreenWidth(
                this) / 2, DisplayUtil.dip2px(this, 3.0F));
        btn.setSelected(false);
        btn.setCompoundDrawables(null, null, null, redCircleDrawable);
    }

    public GetMeHouseResponse.Result house;

    /**
     * 筛选未交账单
     */
    private List<Result.BIS> filterUnpaid(List<Result.BIS> data){
        // Stays null when data is null, so callers must not size the result in that case.
        // onHttpSuc only reaches here after checking that bis is non-null.
        List<Result.BIS> newData = null;
        if (data == null) {
            ToastUtils.show(this, "未结清账单为空");
        } else {
            newData = new ArrayList<Result.BIS>();
            for (int i = 0; i < data.size(); i++) {
                // A bill counts as unpaid when its totalUnpaid parses to a nonzero float: "0.00"
                // is dropped and "12.5" is kept. A negative amount also counts as unpaid.
                if (Float.parseFloat(data.get(i).getTotalUnpaid()
                        .toString()) != 0) {
                    LogUtils.d("总共未付",data.get(i).getTotalUnpaid());
                    // 将未交的账单加入新的数组中
                    newData.add(data.get(i));
                    LogUtils.d("未支付账单",newData.toString());
                }
            }
        }
        return newData;
    }

    /**
     * 显示确定按钮dialog
     */
    private void showConfirmDialog(final int way) {
        // Any dialog still showing is closed before the field is replaced, so the listeners below
        // always dismiss the dialog they belong to.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(this, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_two_key_same_color_button);
        Button ok = (Button) dialog.findViewById(R.id.ok);
        ok.setText(getString(R.string.comfirm1));
        Button cancle = (Button) dialog.findViewById(R.id.cancle);
        cancle.setText(getString(R.string.service_need_help));
        // The message names the house the payment is for, taken from the cached house info. It
        // falls back to a fixed text when no house is stored.
        if(house==null){
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText("房间为空");
        }else{
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(house.getWholeName());
        }
        dialog.findViewById(R.id.ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();

                        switch (way) {
                            case PREPAY:
                                goToPrepay();
                                break;
                            case PAY:
                                goToPayFee();
                                break;
                        }
                    }
                });
        dialog.findViewById(R.id.cancle).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {

                        // The cancel button closes the dialog and opens help.
                        dialog.dismiss();
                        goToHelp();
                    }
                });
        dialog.show();
    }

    /**
     * Holds the current confirm dialog. showConfirmDialog replaces it on each call, and the button
     * listeners read it when clicked.
     */
    Dialog dialog ;

    private void initViews() {
        billList = (ListView) findViewById(R.id.lvBillsAll);
        emptyView = findViewById(R.id.emptyView);
        prepayButton = (Button) findViewById(R.id.btnPrepayFee);
        prepayButton.setOnClickListener(this);
        payButton = (Button) findViewById(R.id.btnPayFee);
        payButton.setOnClickListener(this);
        initHeader();
        // Passing false makes the header unselectable, but it still takes list position 0.
        // onItemClick allows for this by subtracting one from the click position.
        billList.addHeaderView(headerView, null, false);
        billList.setOnItemClickListener(this);

        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);
        // Posted so the spinner is turned on after the layout is attached to the window, not
        // during onCreate.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });

        // The request is sent here, before initData runs. allBills and house must therefore exist
        // before the success callback reads them.
        requestBills();
    }

    private void initHeader() {
        inflateHeader();
    }


    private void inflateHeader() {
        headerView = LayoutInflater.from(this).inflate(R.layout.block_service_bills_head, null);
        unpaidFeeView = (TextView) headerView.findViewById(R.id.tvUnPaidFee);
        prePaidFeeView = (TextView) headerView.findViewById(R.id.tvProPaidFee);
        houseView = (TextView) headerView.findViewById(R.id.tvServiceMainHouse);
        tabsLayout = (LinearLayout) headerView.findViewById(R.id.llTabs);
        allBillsButton = (Button) headerView.findViewById(R.id.btnAllSixBills);
        unpaidBillsButton = (Button) headerView.findViewById(R.id.btnUnPayBills);
        allBillsButton.setOnClickListener(this);
        unpaidBillsButton.setOnClickListener(this);
    }

    private void initData() {

        // A null house is allowed. The dialog and the header then show a fallback text instead of
        // the house name.
        house = sharedPreferenceDao.getHouseInfo();

        allBills = new ArrayList<Result.BIS>();
        unpaidBills = new ArrayList<Result.BIS>();
    }

    String beginMonth;
    /**
     * A one-based page counter. onRefresh resets it to 1, onLoadMore raises it, and onHttpFail
     * lowers it again when a later page fails, so the next load-more asks for the same page.
     */
    protected int page =1;
    RefreshLayout refreshLayout;
    /**
     * 实际获取数据方法
     */
    private void requestBills() {
        // loadingView is set up by BaseActivity. This call only shows it.
        loadingView.show();

        ServicePropertyBillParams params = new ServicePropertyBillParams();

        // 账单查询的起止日期
        String currentDate = DateUtils.getCurrentDate();
        // The query starts 12 months back from today. It is formatted as year-month, while the end
        // date is whatever DateUtils.getCurrentDate returns.
        Date proSixMonth = DateUtils.monthsBefore(new Date(System.currentTimeMillis()), 12);
        SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        sdf.applyPattern("yyyy-MM");
        beginMonth = sdf.format(proSixMonth);
        LogUtils.d("currentDate,proSixMonth", currentDate + "," + beginMonth);
        params.setBeginDate(beginMonth);
        params.setEndDate(currentDate);
        params.setPage(page);

        // Each request carries the auth token from BaseActivity in the Authorization header.
        params.addHeader("Authorization", getHeaderToken());

        // Id 950 tags this request. onHttpSuc and onHttpFail switch on it to tell the bill
        // response apart.
        params.setRequestId(950);

        LogUtils.d("param", params.toString());

        HttpCallback httpRequest = new HttpCallback<>(
                this, GetServicePropertyBillResponse.class);
        HttpManager.getInstance().request(this, params, httpRequest);

    }

    private void showErrorState() {
        resetSummary();
        setEmptyView();
    }

    private void setEmptyView() {
        billList.setEmptyView(emptyView);
    }

    private void resetSummary() {

        unpaidFeeView.setText("0.00");
        // Used after failures and empty responses, so the header shows zero amounts instead of the
        // values from an earlier response.
        prePaidFeeView.setText("预交款余额:" + "0.00" + "元");
        if(house==null){
            houseView.setText("房间:" + "为空");
        }else{
            houseView.setText(getString(R.string.house) + house.getWholeName());
        }
    }

    private void updateSummary() {
        // The server amounts are shown as they arrive, with no formatting. A missing value falls
        // back to "0.00".
        if (billResponse.getResult().getAllUnpaid() == null) {
            unpaidFeeView.setText("0.00");
        } else {
            unpaidFeeView.setText(billResponse.getResult().getAllUnpaid());
        }
        if (billResponse.getResult().getRemain() == null) {
            prePaidFeeView.setText("预交款余额:" + "0.00" + "元");
        } else {
            prePaidFeeView.setText("预交款余额:"
                    + billResponse.getResult().getRemain() + "元");
        }
        if(house==null){
            houseView.setText("房间:" + "为空");
        }else{
            houseView.setText(getString(R.string.house) + house.getWholeName());
        }
    }


    private void updateTabsAndList() {
        // Both adapters are built in turn, and the unpaid one is set last, so after each
        // successful load the unpaid tab is selected and its list is shown.
        selectTab(allBillsButton);
        deselectTab(unpaidBillsButton);
        showAllBills();
        showUnpaidBills();
        selectTab(unpaidBillsButton);
        deselectTab(allBillsButton);
    }

    private void showAllBills() {
        allBillsAdapter = new BillsAdapter(this,  allBills);

        billList.setAdapter(allBillsAdapter);
    }

    private void showUnpaidBills() {
        // Filtered twice with the same input. The second result replaces the first and is the one
        // given to the adapter.
        unpaidBills = filterUnpaid(billResponse.getResult().getBis());
        LogUtils.d("所有账单",allBills.toString());
        LogUtils.d("含有未交费账单",unpaidBills.toString());

        unpaidBills = filterUnpaid(billResponse.getResult()
                .getBis());
        unpaidBillsAdapter = new BillsAdapter(this,
                 unpaidBills);
        billList.setAdapter(unpaidBillsAdapter);

        // The pay button is only enabled and recoloured here, when at least one unpaid bill
        // exists. It is not disabled when the list is empty.
        if (unpaidBills.size() > 0) {
            payButton.setEnabled(true);
            payButton.setBackgroundColor(getResources().getColor(R.color.Z3));
        } else {
            setEmptyView();
        }
    }

    private void refreshUnpaidBills() {
        showUnpaidBills();
    }

    /**
     * 物业缴费
     */
    final void goToPayFee() {
        Intent goToPay = new Intent(this, ServiceBillPaySecondAct.class);
        // preFee is the header's unpaid total text, for example "0.00" when the server sent no
        // total.
        String preFee = unpaidFeeView.getText().toString();
        // 通过Serializable传递未交账单列表
        Bundle bundle = new Bundle();
        // ServiceBillPaySecondAct reads the unpaid bills under the key "unPaymentDatas". The cast
        // relies on unpaidBills being an ArrayList and on the bill type being serializable.
        bundle.putSerializable("unPaymentDatas", (Serializable) unpaidBills);
        goToPay.putExtras(bundle);
        goToPay.putExtra("preFee", preFee);
        this.startActivity(goToPay);
    }

    /**
     * 预交款
     */
    final void goToPrepay() {
        Intent goToPrepay = new Intent(this, ServiceBillPrepayAct.class);
        // 转跳过程中携带预交款余额
        goToPrepay.putExtra("preFee", prePaidFeeView.getText().toString());
        this.startActivity(goToPrepay);
    }

    /**
     * 帮助
     */
    final void goToHelp() {
        Intent toHelp = new Intent(this, ServiceHelpActivity.class);
        this.startActivity(toHelp);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh starts again at page 1. onHttpSuc then clears allBills before adding
        // the new bills.
        page = 1;
        requestBills();
    }

    @Override
    public void onLoadMore() {
        page++;
        requestBills();

    }

    @Override
    public void onClick(View v) {
        // The ids come from the footer buttons and the header tabs. All of them use this activity
        // as their click listener.
        switch (v.getId()) {
            case R.id.btnPrepayFee:
                showConfirmDialog(PREPAY);
                break;
            case R.id.btnPayFee:
                showConfirmDialog(PAY);
                break;
            case R.id.btnUnPayBills:
                // This only re-filters the last response and sets the adapter again. It does not
                // send a new request.
                selectTab(unpaidBillsButton);
                deselectTab(allBillsButton);
                refreshUnpaidBills();
                break;
            case R.id.btnAllSixBills:
                selectTab(allBillsButton);
                deselectTab(unpaidBillsButton);
                showAllBills();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_bills_test);
        setTitle(getString(R.string.service_pay_property_fee));
        // initViews must run before initData. It inflates the header views that the callbacks
        // later write into, and it sends the first request.
        initViews();
        initData();
    }

    @Override
    public void onHttpFail(int page, int requestId, String response) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        // this.page is the field, while the page parameter is passed to super unchanged. Only a
        // failed later page rolls the counter back, so page 1 never drops to 0.
        if (requestId == 950 && this.page > 1) {
            this.page--;
        }

        // When parsErrorResponse returns null, the handler returns at once. It then skips the
        // toast, the error state and super.onHttpFail, but the indicators above are already
        // stopped.
        if (parsErrorResponse(response) == null) {
            return;
        }

        switch (requestId) {
            case 950:
                ToastUtils.show(this, "查询物业账单失败");
                showErrorState();
                break;
        }
        super.onHttpFail(page, requestId, response);
    }

    @Override
    public void onHttpSuc(int page, int requestId, Object response) {
        // Both indicators are stopped before the response is examined, so every outcome below
        // leaves the spinners off.
        super.onHttpSuc(page, requestId, response);
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        switch (requestId) {
            case 950:
                LogUtils.d("物业账单", response.toString());
                billResponse = (GetServicePropertyBillResponse) response;
                LogUtils.d("物业账单", response.toString() + billResponse.toString());
                // On a later page, a null result is taken as the end of paging. The list already
                // shown is kept and more loading is turned off.
                if(this.page!=1&&billResponse.getResult()==null){
                    refreshLayout.setNoMore();
                }else if (billResponse.getResult() == null) {
                    ToastUtils.show(this, "物业缴费信息为空");
                    billList.setEmptyView(emptyView);
                } else if ((billResponse.getResult().allUnpaid == null)&&(billResponse.getResult().bis == null)
                        &&(billResponse.getResult().house_mdscode == null)&&(billResponse.getResult().remain == null)
                        &&(billResponse.getResult().totalUnpaid == null)) {
                    // A result whose fields are all null is handled like an empty response, and
                    // the header is reset to zero amounts.
                    ToastUtils.show(this, "物业缴费信息为空");
                    showErrorState();
                }  else {
                    // The header totals come from the newest response, even when its bills are
                    // appended to earlier pages.
                    updateSummary();
                     // The first page replaces the bills, and later load-more pages are appended.
                     if (billResponse.getResult().getBis() != null) {
                         if (this.page == 1) {
                             allBills.clear();
                         }
                         allBills.addAll(billResponse.getResult().getBis());
                         updateTabsAndList();
                     } else {
                         setEmptyView();
                     }
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int position,
                            long arg3) {

            Intent intent = new Intent(this, ServiceBillDetailAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The detail screen always gets the status "未结清", whichever tab the bill was picked
            // from.
            intent.putExtra("payStatus", "未结清");
            // 使用bundle将账单信息传递到下一界面
            Bundle bundle = new Bundle();
            // The list has a header view at position 0, so the bill index is the click position
            // minus one. The bill is read from the list of whichever tab is selected.
            bundle.putSerializable("oneBill",
                    (unpaidBillsButton.isSelected() ? unpaidBills : allBills).get(position-1));
            intent.putExtras(bundle);
            String preFee = unpaidFeeView.getText().toString();
            bundle.putSerializable("unPaymentDatas", (Serializable) unpaidBills);
            // Intent.putExtras copies the bundle's entries at the time of the call. This second
            // call is what adds "unPaymentDatas", which was put into the bundle after the first
            // copy.
            intent.putExtras(bundle);
            intent.putExtra("preFee", preFee);
            startActivity(intent);

    }

    @Override
    public void onRightBtnClick(View v) {
        Intent webView = new Intent(this, WebViewActivity.class);
        // The right title-bar button opens a fixed page in WebViewActivity, which reads the
        // address from the "url" extra.
        webView.putExtra("url",
                "https://service.example/pages/nc.html");
        startActivity(webView);
    }
}
