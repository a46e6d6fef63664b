/*
 * Shows the balance and recent spending records of one of the user's cards, with a dialog for
 * picking another card. On start, a posted task turns on the refresh spinner and asks for the
 * balances (request 951). A successful reply stores the card list, shows the card at selectedIndex
 * and then asks for that card's records (request 949); a non-empty records reply replaces the
 * shown list. Picking a card in the dialog sets the shared selectedIndex and repeats the display
 * and records request for that card. Pull-to-refresh asks for the balances again and keeps the
 * chosen index.
 */
package com.aldemex.activity.act.service;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.RefreshLayout;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.utils.DensityUtils;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.params.CardFeeParams;
import com.aldemex.activity.http.params.CardRecordParams;
import com.aldemex.activity.http.response.GetServiceUnitCardRecordResponse;
import com.aldemex.activity.http.response.GetServiceUnitedCardFeeResponse;
import com.aldemex.activity.http.response.UnitCardData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 一卡通余额及消费记录界面
 */
@Deprecated
public class ServiceCardsAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView recordListView; // 历史消费记录
    private LinearLayout cardNumLayout; // 卡号
    TextView remainingText; // 余额
    TextView cardNumText; // 卡号

    private String cardNum; // 一卡通卡号
    /**
     * The last record list received. recordList, not this list, backs the adapter.
     */
    private List<GetServiceUnitCardRecordResponse.Result.Data> records;
    GetServiceUnitedCardFeeResponse feeResponse;
    private GetServiceUnitCardRecordResponse recordResponse;
    private CardRecordParams cardRecordParams;
    private CardRecordAdapter recordAdapter;

    /**
     * Backs recordAdapter. It is only cleared and refilled in place, so the adapter keeps seeing
     * the same list object.
     */
    private List<GetServiceUnitCardRecordResponse.Result.Data> recordList;

    /**
     * Static, so every instance shares it and it outlives the activity. initViews resets it to 0,
     * and the dialog's click listener sets it.
     */
    static int selectedIndex = 0; // 默认显示首条数据

    Dialog cardDialog; // 选择一卡通卡号的对话框
    private ListView cardNumList; // 一卡通卡号列表
    String selectedCardNum; // 选择的卡号
    Float balance; // 一卡通余额

    ScrollView cardNumScroll;

    RefreshLayout refreshLayout;

    /**
     * Only the balances are re-requested here. The records follow from onHttpSuc for the card at
     * selectedIndex, so a chosen card stays chosen.
     */
    @Override
    public void onRefresh() {
        queryBalance();


    }

    /**
     * Asks for cardNo's records from the date DateUtils.getSixMonthsBefore returns, formatted as
     * yyyy-MM-dd, up to DateUtils.getCurrentDate. onHttpSuc and onHttpFail switch on the id 949.
     */
    final void queryRecords(String cardNo) {

        cardRecordParams = new CardRecordParams();

        String currentDate = DateUtils.getCurrentDate();
        Date date = DateUtils.getSixMonthsBefore(new Date(System.currentTimeMillis()));
        SimpleDateFormat dateFormatter = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        dateFormatter.applyPattern("yyyy-MM-dd");
        String proThreeMonth = dateFormatter.format(date);

        LogUtils.debug("currentDate,proSixMonth", currentDate + "," + proThreeMonth);

        cardRecordParams.setBeginDate(proThreeMonth);
        cardRecordParams.setEndDate(currentDate);
        cardRecordParams.setCardNum(cardNo);

        cardRecordParams.addHeader("Authorization", getHeaderToken());
        cardRecordParams.setRequestId(949);

        LogUtils.info(TAG, cardRecordParams.toString());

        HttpCallback request = new HttpCallback(this, GetServiceUnitCardRecordResponse.class);
        HttpManager.getInstance().send(this, cardRecordParams, request);

    }

    /**
     * Needs a stored feeResponse and an index inside its card list. onHttpSuc calls it only after
     * checking that the list is not empty.
     */
    private void queryRecordsAt(int index) {
        UnitCardData card = feeResponse.getResult().getData().get(index);
        queryRecords(card.getCard_no());
    }

    private void initViews() {
        setTitle(getString(R.string.unit_card_fee));
        setRightBtnText("");

        records = new ArrayList<GetServiceUnitCardRecordResponse.Result.Data>();
        recordList = new ArrayList<GetServiceUnitCardRecordResponse.Result.Data>();
        selectedIndex = 0;
        recordListView = (ListView) findViewById(R.id.lvUnitCardExpenseRecords);

        // The header goes in before setAdapter, which older ListView versions require.
        initHeader(); // 初始化列表头部

        recordAdapter = new CardRecordAdapter(this, recordList);
        recordListView.setAdapter(recordAdapter);



        // The empty-state hint includes the signed-in user's mobile number, read from shared
        // preferences.
        setRefreshEmptyView(recordListView, String.format(getString(R.string.hint_empty_cards),
             sharedPreferenceDao.getUser().getMobile()));

        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(this);


        // Posted rather than run directly, so the spinner turns on and the balance request goes
        // out only after onCreate has returned.
        refreshLayout.post(new RefreshPostTask(this));
    }

    /**
     * Sets only the Authorization header and request id 951. Its reply drives showBalance and the
     * records request.
     */
    final void queryBalance() {

        CardFeeParams cardFeeParams = new CardFeeParams();

        cardFeeParams.addHeader("Authorization", getHeaderToken());
        cardFeeParams.setRequestId(951);
        LogUtils.debug("param", cardFeeParams.toString());

        HttpCallback request = new HttpCallback(this, GetServiceUnitedCardFeeResponse.class);
        HttpManager.getInstance().send(this, cardFeeParams, request);


    }


    /**
     * The header holds the balance, the card number and the tappable card row. It is added as
     * non-selectable, so it takes list position 0 and record clicks arrive from position 1.
     */
    private void initHeader() {  // 添加headerView
        View headerView = LayoutInflater.from(this).inflate(R.layout.act_service_unit_card_top, null);
        remainingText = (TextView) headerView.findViewById(R.id.tvUnitCardRemaining);
        cardNumText = (TextView) headerView.findViewById(R.id.tvUnitCardNum);
        cardNumLayout = (LinearLayout) headerView.findViewById(R.id.llUnitCardNum);
        cardNumLayout.setOnClickListener(this);
        recordListView.addHeaderView(headerView, null, false);
    }

    /**
     * Builds a fresh dialog listing every card in feeResponse, so it needs a stored response,
     * which onClick checks. The list height is 48 dp per card: three cards give 144 dp, converted
     * to pixels. The scroll view returns to the top after 500 ms, and the window is pinned
     * top-left at the display's full width.
     */
    private void showCardNumDialog() {  // 选择卡号显示卡片余额及消费记录
        cardDialog = new Dialog(this, R.style.dialog);
        cardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        cardDialog.setContentView(R.layout.service_block_change_unit_card_num);
        cardDialog.setCanceledOnTouchOutside(true);

        ((TextView) cardDialog.findViewById(R.id.tv_titleButlerGiveAComment)).setText(this.getResources().getString(R.string.change_unit_card_num));
        this.cardNumList = (ListView) cardDialog.findViewById(R.id.lvUnitCardNums);
        this.cardNumScroll = (ScrollView) cardDialog.findViewById(R.id.scrollViewUnitCard);
        CardNumAdapter cardNumAdapter = new CardNumAdapter(this, feeResponse.getResult().getData());
        this.cardNumList.setAdapter(cardNumAdapter);
        cardNumAdapter.notifyDataSetChanged();
        cardNumList.setOnItemClickListener(new CardNumClickListener(this));

        // 动态设置高度
        int viewHeight = DensityUtils.dip2px(this, feeResponse.getResult().getData().size() * 48);
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, viewHeight);
        cardNumList.setLayoutParams(listParams);

        new Handler().postDelayed(new ScrollDelayTask(this), 500);


        ((Button) cardDialog.findViewById(R.id.btn_cancel)).setOnClickListener(new CancelCardDialogListener(this));


        Window window = cardDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        wl.x = 0;
        wl.y = 0;
        wl.width = window.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(wl);

        cardDialog.show();
    }

    /**
     * Shows the balance and number of the card at selectedIndex and keeps its number in cardNum
     * for the detail screen. It needs a non-empty card list and an index inside it.
     */
    public void showBalance() {
        cardNum = feeResponse.getResult().getData().get(selectedIndex).getCard_no();
        Float balance = feeResponse.getResult().getData().get(selectedIndex).getBalance();
        remainingText.setText(balance + "");
        cardNumText.setText(getString(R.string.unit_card_num) + cardNum);
    }





    /**
     * The card row opens the dialog only after a balance response has arrived.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llUnitCardNum: // 选择卡号
                if (feeResponse != null) {
                    showCardNumDialog();
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_unit_card_test);
        initViews();
    }


    /**
     * Stops both indicators. The toast then names which of the two requests failed.
     */
    @Override
    public void onHttpFail(int statusCode, int requestId, String result) {
        super.onHttpFail(statusCode, requestId, result);
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        switch (requestId) {
            case 949:
                ToastUtils.show(this, "查询一卡通消费信息失败");
                break;
            case 951:
                ToastUtils.show(this, "查询一卡通余额信息失败");

        }

    }


    @Override
    public void onHttpSuc(int statusCode,int requestId,Object ds){
        super.onHttpSuc(statusCode,requestId,ds);
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        switch (requestId){
            case 949: // 消费记录查询

                this.recordResponse = (GetServiceUnitCardRecordResponse)ds;
                this.records =recordResponse.getResult().getData(); // 消费记录
                LogUtils.debug("一卡通交易信息",records.toString());
                // An empty result leaves recordList untouched, so the rows from the previous query
                // stay on screen. The row click listener is attached only once records exist.
                if(records.size()>0) {
                    recordList.clear(); // 查到消费记录则替换列表内容
                    recordList.addAll(records);
                    this.recordAdapter.notifyDataSetChanged();
                    recordListView.setOnItemClickListener(this);

                }
                break;

            case 951: // 余额查询
                this.feeResponse = (GetServiceUnitedCardFeeResponse)ds;
                LogUtils.debug("一卡通余额信息",feeResponse.toString());
                // With no cards there is no number to query, so only the adapter is refreshed and
                // no records request goes out.
                if (feeResponse.getResult().getData().size()==0){ // 列表没有一卡通卡号，不调用消费记录
                    recordAdapter.notifyDataSetChanged();
                    break;
                }
                showBalance();
                queryRecordsAt(selectedIndex);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) { // 跳转到一卡通消费详情
        Intent intentDetail = new Intent(this, ServiceCardDetailAct.class);
        Bundle cardDetailBundle = new Bundle();
        // 列表有一个头部，位置需减一
        cardDetailBundle.putSerializable("monthCardDetail", recordList.get(i - 1));
        intentDetail.putExtras(cardDetailBundle);
        // cardNum is the card last shown by showBalance.
        intentDetail.putExtra("cardNum",cardNum);
        startActivity(intentDetail);
    }

    /**
     * Run through refreshLayout.post in initViews. It shows the spinner, then starts the balance
     * request.
     */
    static class RefreshPostTask implements Runnable {
        private final ServiceCardsAct act;

        RefreshPostTask(ServiceCardsAct act) {
            this.act = act;
        }

        @Override
        public void run() {
            act.refreshLayout.setRefreshing(true);
            act.queryBalance();
        }
    }

    /** A card picked in the dialog: its balance shows and its records load. */
    static class CardNumClickListener implements AdapterView.OnItemClickListener {
        private final ServiceCardsAct act;

        CardNumClickListener(ServiceCardsAct act) {
            this.act = act;
        }

        /**
         * i indexes the card list directly, because the dialog's list has no header. The shown
         * card and the records request both use it.
         */
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            selectedIndex = i;
            act.showBalance();
            act.queryRecordsAt(i);
            act.cardDialog.dismiss();
        }
    }

    /**
     * Scrolls the dialog's scroll view to the top. showCardNumDialog posts it 500 ms after setting
     * the list height.
     */
    static class ScrollDelayTask implements Runnable {
        private final ServiceCardsAct act;

        ScrollDelayTask(ServiceCardsAct act) {
            this.act = act;
        }

        @Override
        public void run() {
            act.cardNumScroll.smoothScrollTo(0, 0);
        }
    }

    static class CancelCardDialogListener implements View.OnClickListener {
        private final ServiceCardsAct act;

        CancelCardDialogListener(ServiceCardsAct act) {
            this.act = act;
        }

        /**
         * Closes the dialog without changing the chosen card or sending a request.
         */
        @Override
        public void onClick(View v) {
            act.cardDialog.dismiss();
        }
    }
}
