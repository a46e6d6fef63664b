/*
 * Shows the property bills of the stored house in two tabs, unpaid and history, with
 * pull-to-refresh and load-more over 13-month windows. onCreate binds the views, reads the house,
 * builds the lists and requests window zero. onHttpSuc stores the response and merges its bills
 * into unpaidBills, replacing them on window zero and appending on later windows. It then fills
 * the summary texts and renders the unpaid tab through onCheckedChanged. The tab handlers rebuild
 * payableBills from unpaidBills and choose the adapter, while monthOffset, shared by the request,
 * the callbacks and the render methods, tracks which window is loaded. The pay and prepay buttons
 * confirm the house in a dialog before opening the matching payment screen, or the help screen.
 */
package com.aldemex.activity.act.service;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.view.Window;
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
import com.aldemex.activity.commonview.RefreshLayout;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ServicePropertyBillParams;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetServicePropertyBillResponse;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.utils.LogUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 物业账单界面
 */
public class ServiceBillsListAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, RefreshLayout.OnLoadListener {

    private TextView unPaidFeeText, proPaidFeeText, mainHouseText;// 应交费用、预交款余额、主房间
    /**
     * unpaidBills collects every bill returned across all loaded windows and backs the history
     * tab; payableBills holds the subset with a non-zero unpaid total and backs the unpaid tab.
     */
    private List<GetServicePropertyBillResponse.Result.BIS> allBills, unpaidBills, payableBills;// 所有账单列表、已加载的账单列表、未结清账单列表
    private String currentMonth;
    private RadioGroup radioGroup;// 历史账单或者未结清账单切换
    private RadioButton unpaidRadio, historyRadio;// 未结清账单、历史账单
    private Button payButton, prepayButton;// 结清账单、交费
    private ListView billListView;// 缴费列表
    private Dialog dialog;// 自定义dialog
    private RefreshLayout refreshLayout;// 可控制刷新布局
    /**
     * Read from sharedPreferenceDao in initData; when it is null, the dialog and the summary show
     * placeholder text instead of its name.
     */
    public GetMeHouseResponse.Result house;// 当前房间
    private BillsAdapter allBillsAdapter, payableBillsAdapter;
    /**
     * The last successful bill response, read by updateSummary and showHistoryBills.
     */
    private GetServicePropertyBillResponse billResponse;
    /**
     * Number of 13-month windows back from now: 0 is the most recent window, load-more increments
     * it and refresh resets it to 0.
     */
    private int monthOffset = 0;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_bills_list);
        setTitle(getString(R.string.service_pay_property_fee));
        bindViews();
        initData();
        loadData();
    }

    /**
     * 根据月份偏移值得到查询区间中最近的月份
     *
     * @param i 月份偏移值
     * @return 格式为yyyy-MM的月份
     */
    private String formatBeginMonth(int i) {
        // A negative offset can occur after a failed refresh steps it back; clamping it keeps the
        // window at the current month.
        if (i < 0) {
            i = 0;
        }
        //每个偏移值往前13个月
        Date date = DateUtils.monthsBefore(new Date(System.currentTimeMillis()), i * 13);
        SimpleDateFormat dateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        dateFormat.applyPattern("yyyy-MM");
        return dateFormat.format(date);
    }

    /**
     * 根据月份偏移值得到查询区间中最远的月份
     *
     * @param i 月份偏移值
     * @return 格式为yyyy-MM的月份
     */
    private String formatEndMonth(int i) {
        if (i < 0) {
            i = 0;
        }
        //再往前12个月
        Date date = DateUtils.monthsBefore(new Date(System.currentTimeMillis()), i * 13 + 12);
        SimpleDateFormat dateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        dateFormat.applyPattern("yyyy-MM");
        return dateFormat.format(date);
    }

    private void bindViews() {
        unPaidFeeText = (TextView) findViewById(R.id.tvUnPaidFee);
        proPaidFeeText = (TextView) findViewById(R.id.tvProPaidFee);
        mainHouseText = (TextView) findViewById(R.id.tvServiceMainHouse);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        unpaidRadio = (RadioButton) findViewById(R.id.radio);
        historyRadio = (RadioButton) findViewById(R.id.radio1);

        radioGroup.setOnCheckedChangeListener(this);

        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
        // Pull-to-refresh resets to window zero, and load-more steps one window further back.
        refreshLayout.setOnRefreshListener(this);// 下拉刷新
        refreshLayout.setOnLoadListener(this);// 上拉加载更多

        billListView = (ListView) findViewById(R.id.lvBillsAll);
        billListView.setOnItemClickListener(this);

        prepayButton = (Button) findViewById(R.id.btnPrepayFee);
        payButton = (Button) findViewById(R.id.btnPayFee);
        payButton.setOnClickListener(this);
        prepayButton.setOnClickListener(this);
        emptyView = findViewById(R.id.billsPageEmptyView);
    }

    /**
     * 预交费或缴费前弹出确认房间的dialog
     */
    private void showActionDialog(final int action) {
        // Kept in a field so that both button listeners below can dismiss it.
        dialog = new Dialog(this, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 不设置标题
        dialog.setContentView(R.layout.dialog_two_key_same_color_button);

        Button comfirmBtn = (Button) dialog.findViewById(R.id.ok);
        comfirmBtn.setText(getString(R.string.comfirm1));
        Button cancleBtn = (Button) dialog.findViewById(R.id.cancle);
        // The cancel button is relabelled as a help action, so pressing it opens the help screen
        // instead of just closing the dialog.
        cancleBtn.setText(getString(R.string.service_need_help));
        if (house == null) {
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText("房间为空");
        } else {
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(house.getWholeName());
        }

        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 comes from the prepay button and 2 from the pay button; any other value only
                // dismisses the dialog.
                if (action == 1) {
                    openPrepayChoose();
                }
                if (action == 2) {
                    openPayChoose();
                }
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHelp();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void initData() {
        house = sharedPreferenceDao.getHouseInfo();
        allBills = new ArrayList<GetServicePropertyBillResponse.Result.BIS>();
        unpaidBills = new ArrayList<GetServicePropertyBillResponse.Result.BIS>();
        payableBills = new ArrayList<GetServicePropertyBillResponse.Result.BIS>();
        // Each adapter is built over one list, and the render methods change that list and then
        // call notifyDataSetChanged.
        payableBillsAdapter = new BillsAdapter(this, payableBills);
        allBillsAdapter = new BillsAdapter(this, unpaidBills);
    }

    private void requestBills() {
        // Stops any refresh or load-more spinner, because the full-screen loadingView replaces it
        // while the request runs.
        refreshLayout.setLoading(false);
        refreshLayout.setRefreshing(false);
        loadingView.show();

        ServicePropertyBillParams param = new ServicePropertyBillParams();

        // 格式化日期
        String currentDate = DateUtils.getCurrentDate();// 当前日期
        Date pro12Month = DateUtils.monthsBefore(new Date(System.currentTimeMillis()), 12);// 12个月前的日期
        SimpleDateFormat dateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        dateFormat.applyPattern("yyyy-MM");
        currentMonth = dateFormat.format(pro12Month);
        LogUtils.log("currentDate,proSixMonth", currentDate + "," + currentMonth);
        String beginMonth = formatBeginMonth(monthOffset);// 最近月份
        String endMonth = formatEndMonth(monthOffset);// 最远月份
        LogUtils.log("最近月份,最远月份", beginMonth + "," + endMonth);
        // The request's begin date is the farther month and its end date the nearer one; for
        // offset 0 that is 12 months ago through the current month.
        param.setBeginDate(endMonth);
        param.setEndDate(beginMonth);

        param.addHeader("Authorization", getHeaderToken());//获取数据
        // The id 950 tags this request, so onHttpSuc and onHttpFail handle its result.
        param.setRequestId(950);
        LogUtils.log("param", param.toString());
        LogUtils.log("header_token", getHeaderToken());
        HttpCallback task = new HttpCallback<GetServicePropertyBillResponse>(this,
                GetServicePropertyBillResponse.class);
        HttpManager.getInstance().sendRequest(this, param, task);
    }

    /**
     * 显示未结清账单
     */
    private void showUnpaidBills() {
        // Because onCheckedChanged forces the offset to 0 before calling this method, payableBills
        // is cleared and rebuilt from all loaded bills on each render, so no bill is added twice.
        if (monthOffset == 0) {
            payableBills.clear();
        }
        // filterUnpaid runs twice here and builds a new list each time: once for the null check
        // and once for the bills actually added.
        if (filterUnpaid(unpaidBills) != null) {
            payableBills.addAll(filterUnpaid(unpaidBills));// 过滤未缴账单
            // The pay button is only enabled when at least one unpaid bill exists, and is
            // disabled again when none is left.
            if (payableBills.size() > 0) {
                payButton.setEnabled(true);
                payButton.setBackgroundColor(getResources().getColor(R.color.Z3));
                showListView();
                billListView.setAdapter(payableBillsAdapter);
                payableBillsAdapter.notifyDataSetChanged();
            } else {
                payButton.setEnabled(false);
                showEmptyView();
            }
        } else {
            showEmptyView();
        }

    }

    /**
     * 过滤未支付账单
     *
     * @param dataUnfilter 未过滤之前的账单列表
     * @return 未支付的账单列表,传入为空时返回null
     */
    private List<GetServicePropertyBillResponse.Result.BIS> filterUnpaid(List<GetServicePropertyBillResponse.Result.BIS> dataUnfilter) {
        // Stays null only when the input is null, which callers treat as there being nothing to
        // show.
        List<GetServicePropertyBillResponse.Result.BIS> UnpaidBills = null;
        if (dataUnfilter == null) {
            ToastUtils.show(this, "未结清账单为空");
        } else {
            UnpaidBills = new ArrayList<>();
            for (int i = 0; i < dataUnfilter.size(); i++) {
                // 如果未缴费不为0则该账单未缴
                if (Float.parseFloat(dataUnfilter.get(i).getTotalUnpaid()) != 0) {
                    LogUtils.log("总共未付", dataUnfilter.get(i).getTotalUnpaid());
                    UnpaidBills.add(dataUnfilter.get(i));
                    LogUtils.log("未支付账单", UnpaidBills.toString());
                }
            }
        }
        return UnpaidBills;
    }

    private void updateSummary() {
        // A missing total or balance is shown as zero rather than left blank.
        if (billResponse.getResult().getAllUnpaid() == null) {
            unPaidFeeText.setText("0.00");
        } else {
            unPaidFeeText.setText(billResponse.getResult().getAllUnpaid());
        }
        if (billResponse.getResult().getRemain() == null) {
            proPaidFeeText.setText("预交款余额:0.00元");
        } else {
            proPaidFeeText.setText("预交款余额:" + billResponse.getResult().getRemain() + "元");
        }
        if (house == null) {
            mainHouseText.setText("房间:为空");
        } else {
            mainHouseText.setText(getString(R.string.house) + house.getWholeName());
        }
    }

    /**
     * 显示历史账单
     */
    private void showHistoryBills() {
        if (billResponse == null || billResponse.getResult() == null) {
            ToastUtils.show(this, "物业缴费信息为空");
            //无账单显示空布局
            showEmptyView();
            return;
        }

        // On a later window that returned no bills, this stops further load-more and keeps showing
        // the bills already loaded.
        if (monthOffset != 0 && billResponse != null && billResponse.getResult() != null && billResponse.getResult().getBis() != null && billResponse.getResult().getBis().isEmpty()) {
            refreshLayout.setNoMore();

            if (unpaidBills.size() > 0) {
                showListView();
                billListView.setAdapter(allBillsAdapter);
                allBillsAdapter.notifyDataSetChanged();
            } else {
                //无账单显示空布局
                showEmptyView();
            }
        } else {
            // Bills of a later window are appended here only when this method runs with a non-zero
            // offset.
            if (monthOffset != 0 && !billResponse.getResult().getBis().isEmpty()) {
                unpaidBills.addAll(billResponse.getResult().getBis());
            }
            if (monthOffset == 0) {
                // On window zero, a result whose fields are all null or empty counts as having no
                // bill data.
                if (billResponse.getResult().allUnpaid == null && (billResponse.getResult().bis == null || billResponse.getResult().bis.isEmpty()) && billResponse.getResult().house_mdscode == null && billResponse.getResult().remain == null && billResponse.getResult().totalUnpaid == null) {
                    ToastUtils.show(this, "物业缴费信息为空");
                    showEmptyView();
                }
            }
            if (unpaidBills.size() > 0) {
                showListView();
                billListView.setAdapter(allBillsAdapter);
                allBillsAdapter.notifyDataSetChanged();
            } else {
                //无账单显示空布局
                showEmptyView();
            }
        }

    }

    private void openPrepayChoose() {
        Intent intent = new Intent(this, ServiceBillPrepayChooseAct.class);
        // Passes the label exactly as updateSummary set it, including its prefix text and unit.
        String preFee = proPaidFeeText.getText().toString();
        intent.putExtra("preFee", preFee);
        startActivity(intent);
    }

    private void openPayChoose() {
        Intent intent = new Intent(this, ServiceBillPayChooseAct.class);
        String preFee = unPaidFeeText.getText().toString();
        Bundle bundle = new Bundle();
        // The list is passed as Serializable, so the pay screen receives the bills that currently
        // have an unpaid total.
        bundle.putSerializable("unPaymentDatas", (Serializable) payableBills);
        intent.putExtras(bundle);
        intent.putExtra("preFee", preFee);
        startActivity(intent);
    }

    private void openHelp() {
        Intent intent = new Intent(this, ServiceHelpActivity.class);
        startActivity(intent);
    }

    /**
     * 显示无账单信息空布局
     */
    private void showEmptyView() {
        // The empty view and the list are toggled as a pair, so only one of them is ever visible.
        emptyView.setVisibility(View.VISIBLE);
        billListView.setVisibility(View.GONE);
    }

    /**
     * 显示账单信息布局
     */
    private void showListView() {
        emptyView.setVisibility(View.GONE);
        billListView.setVisibility(View.VISIBLE);
    }

    public void loadData() {
        requestBills();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Window zero replaces the loaded bills in onHttpSuc instead of appending to them.
        monthOffset = 0;
        requestBills();
    }

    /**
     * 上拉更多
     */
    @Override
    public void onLoadMore() {
        // Steps one window further back; onHttpFail steps it back again if the request fails.
        monthOffset++;
        requestBills();
    }

    /**
     * 历史账单和未结清账单单选按钮点击事件(两种点击方式:1、点击单选按钮,2、代码setChecked方式)
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The offset is saved and then forced to 0 so that the render methods treat the data as
        // the first window, rebuilding their lists without appending; it is restored afterwards so
        // paging continues from the loaded window.
        int offset = monthOffset;
        switch (checkedId) {

            case R.id.radio:
                monthOffset = 0;
                showUnpaidBills();
                break;

            case R.id.radio1:
                monthOffset = 0;
                showHistoryBills();
                break;
            default:
                break;
        }
        monthOffset = offset;
    }

    /**
     * 预缴费和缴费按钮点击事件,传入1或2来区分展示哪种dialog(1为预交费,2为交费)
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnPrepayFee:
                showActionDialog(1);
                break;

            case R.id.btnPayFee:
                showActionDialog(2);
                break;
            default:
                break;
        }
    }

    /**
     * 访问物业账单接口失败后回调
     */
    @Override
    public void onHttpFail(int errorCode, int requestId, String errorMsg) {
        Log.i(TAG, "onHttpFail: " + errorCode + "," + requestId + "," + errorMsg);
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        // The offset is stepped back to undo a load-more, whether or not the error body parses.
        // After a refresh this can make it -1, which the month formatters clamp to 0.
        if (parsErrorResponse(errorMsg) == null) {
            monthOffset--;
        } else {
            monthOffset--;
            // Only a parsed error for the bill request shows a message and disables both tabs
            // until a later success re-enables them.
            switch (requestId) {
                case 950:
                    ToastUtils.show(this, "查询物业账单失败");
                    unpaidRadio.setEnabled(false);
                    historyRadio.setEnabled(false);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onHttpSuc(int errorCode, int requestId, Object obj) {
        // The parent handler runs first, and both spinners are stopped before the response is
        // handled.
        super.onHttpSuc(errorCode, requestId, obj);
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        switch (requestId) {
            case 950:
                LogUtils.log("物业账单", obj.toString());
                billResponse = (GetServicePropertyBillResponse) obj;
                LogUtils.log("物业账单", obj.toString() + billResponse.toString());
                // A missing result disables both tabs but leaves the loaded lists and the summary
                // as they were.
                if (billResponse == null || billResponse.getResult() == null) {
                    ToastUtils.show(this, "物业缴费信息为空");
                    //设置无账单布局
                    unpaidRadio.setEnabled(false);
                    historyRadio.setEnabled(false);
                } else {
                    GetServicePropertyBillResponse.Result result = billResponse.getResult();
                    // A later window with no bills ends load-more and leaves everything loaded so
                    // far unchanged.
                    if (monthOffset != 0 && (result.getBis() == null || result.getBis().isEmpty())) {
                        refreshLayout.setNoMore();
                    } else if (monthOffset == 0 && result.allUnpaid == null && (result.bis == null || result.bis.isEmpty()) && result.house_mdscode == null && result.remain == null && result.totalUnpaid == null) {
                        ToastUtils.show(this, "物业缴费信息为空");
                        //设置无账单布局
                        unpaidRadio.setEnabled(false);
                        historyRadio.setEnabled(false);
                        showEmptyView();
                    } else {
                        // Window zero replaces the loaded bills, while later windows append to
                        // them.
                        if (monthOffset == 0) {
                            unpaidBills.clear();
                        }
                        if (result.getBis() != null) {
                            unpaidBills.addAll(result.getBis());
                        }
                        unpaidRadio.setEnabled(true);
                        historyRadio.setEnabled(true);
                        updateSummary();
                        // Checking the unpaid tab fires onCheckedChanged, which renders the list.
                        // RadioGroup only calls it when the checked button actually changes, so an
                        // already checked tab is rendered directly.
                        if (unpaidRadio.isChecked()) {
                            onCheckedChanged(radioGroup, R.id.radio);
                        } else {
                            unpaidRadio.setChecked(true);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 账单item点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ServiceBillDetailAct.class);
        // Adds the new-task flag to the detail screen's intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("payStatus", "未结清");
        Bundle bundle = new Bundle();
        // The position indexes the list shown by the checked tab.
        bundle.putSerializable("oneBill", (unpaidRadio.isChecked() ? payableBills : unpaidBills).get(position));
        intent.putExtras(bundle);

        // putExtras copies the bundle's entries at the time of the call, so the second call below
        // is what carries unPaymentDatas; the intent sends the unpaid total text with them.
        String preFee = unPaidFeeText.getText().toString();
        bundle.putSerializable("unPaymentDatas", (Serializable) payableBills);
        intent.putExtras(bundle);
        intent.putExtra("preFee", preFee);
        startActivity(intent);
    }

    /**
     * 打开帮助页面
     */
    @Override
    public void onRightBtnClick(View view) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", "https://service.example/pages/nc.html");
        startActivity(intent);
    }

}
