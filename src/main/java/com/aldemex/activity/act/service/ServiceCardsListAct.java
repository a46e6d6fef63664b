/*
 * Shows the balance and the last six months of transactions for the user's cards, with
 * pull-to-refresh and a dialog for switching cards. On creation a refresh starts with the balance
 * request (request id 951). Its success handler fills the top panel for the selected card and then
 * requests that card's records (request id 949), and that success handler fills the list. Both
 * requests pass this activity as the callback target, and onHttpSuc and onHttpFail tell them apart
 * only by request id. selectedIndex is shared between the dialog's click handler and the balance
 * handler, so a refresh stays on the same card while it still exists, and tapping a record opens
 * ServiceCardDetailAct with that record and the current card number.
 */
package com.aldemex.activity.act.service;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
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
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.CardFeeParams;
import com.aldemex.activity.http.params.CardRecordParams;
import com.aldemex.activity.http.response.GetServiceUnitCardRecordResponse;
import com.aldemex.activity.http.response.GetServiceUnitedCardFeeResponse;
import com.aldemex.activity.http.response.UnitCardData;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.utils.DensityUtils;
import com.aldemex.activity.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Activity： 一卡通消费记录
 */
public class ServiceCardsListAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener {

    private CardRecordAdapter recordAdapter;
    private CardRecordParams recordParams;
    private GetServiceUnitCardRecordResponse recordResponse;
    /**
     * Holds the list from the latest records response; onItemClick looks up the tapped record here
     * by position.
     */
    private List<GetServiceUnitCardRecordResponse.Result.Data> records;

    /**
     * The list the record adapter is built on; each non-empty response replaces its contents, and
     * an empty response clears it.
     */
    private List<GetServiceUnitCardRecordResponse.Result.Data> cachedRecords;

    /**
     * Balance of the card last picked in the dialog.
     */
    private Float balance;

    private ListView recordList;
    private RefreshLayout refreshLayout;

    private TextView remainingText;
    private TextView cardNumText;

    private LinearLayout cardNumLayout;
    private LinearLayout topLayout;

    private ListView cardNumListView;

    private Dialog cardNumDialog;

    /**
     * Latest balance response with every card; null until the first success, so showCardNumDialog
     * does nothing before then.
     */
    private GetServiceUnitedCardFeeResponse cardFeeResponse;

    /**
     * Number of the card on screen; it is passed to the detail screen together with the tapped
     * record.
     */
    private String selectedCardNo;
    /**
     * Position in the card list of the card on screen; setupViews sets it to 0, and the balance
     * handler sets it back to 0 when a refresh returns fewer cards.
     */
    private static int selectedIndex;

    private ScrollView dialogScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupViews, because setupViews looks up its views by id.
        setContentView(R.layout.act_service_unit_card_second);
        setupViews();
    }

    /**
     * 只有ListView滚动到顶部时才允许下拉刷新
     */
    private void bindScrollListener(ListView absListView, final RefreshLayout swipeRefreshLayout) {
        // Pull-to-refresh is enabled only while the list sits at its very top, so dragging down
        // inside the list scrolls the list instead of starting a refresh.
        absListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 当不滚动时
                        // 判断滚动到底部
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 判断是否滚动到顶部
                boolean enable = false;
                // With no child views on screen, enable stays false and refresh is switched off.
                if (absListView != null && absListView.getChildCount() > 0) {
                    boolean firstItemVisible = absListView.getFirstVisiblePosition() == 0;
                    // A row scrolled partly off the top has a negative top, so the first item
                    // being visible is not enough by itself.
                    boolean topOfFirstItemVisible = absListView.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }

                swipeRefreshLayout.setEnabled(enable);
            }
        });
    }

    /**
     * 请求一卡通消费信息
     */
    private void requestCardRecords(String cardNum) {
        // New params are built on every call, so each request carries only the card number passed
        // in.
        recordParams = new CardRecordParams();

        String endDate = DateUtils.getCurrentDate();
        // The begin date is six months before now, formatted as yyyy-MM-dd; the end date comes
        // from DateUtils.getCurrentDate.
        Date yourDate = DateUtils.getSixMonthsBefore(new Date(System.currentTimeMillis()));
        SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        sdf.applyPattern("yyyy-MM-dd");
        String beginDate = sdf.format(yourDate);

        LogUtils.debug("currentDate,proSixMonth", endDate + "," + beginDate);
        recordParams.setBeginDate(beginDate);
        recordParams.setEndDate(endDate);
        recordParams.setCardNum(cardNum);

        // Asks for pages of 20 records; no page number is set here.
        recordParams.setPerPage(20);

        recordParams.addHeader("Authorization", getHeaderToken());

        // Request id 949 routes the reply to the records branch of onHttpSuc and onHttpFail.
        recordParams.setRequestId(949);
        LogUtils.info(TAG, recordParams.toString());

        HttpCallback httpCallback = new HttpCallback<>(this, GetServiceUnitCardRecordResponse.class);
        HttpManager.getInstance().request(this, recordParams, httpCallback);
    }

    /**
     * 选中指定位置的卡片
     */
    private void selectCard(int idx) {
        // idx must be a valid index into the card list; the only caller clamps selectedIndex
        // before calling.
        UnitCardData item = cardFeeResponse.getResult().getData().get(idx);
        String number = item.getCard_no();
        requestCardRecords(number);
    }

    /**
     * 初始化view
     */
    private void setupViews() {
        setTitle(getString(R.string.unit_card_fee));
        setRightBtnText("");
        records = new ArrayList<>();
        cachedRecords = new ArrayList<>();
        // Each new screen starts on the first card.
        selectedIndex = 0;
        recordList = (ListView) findViewById(R.id.lvUnitCardExpenseRecords);
        initTopViews();
        // The empty-list hint is formatted with the signed-in user's mobile number.
        setRefreshEmptyView(recordList, String.format(getString(R.string.hint_empty_cards),
                sharedPreferenceDao.getUserInfo().getMobile()));

        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(this);
        // Posting waits until the layout is attached, so the refresh spinner can show; the balance
        // request then chains the records request.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                requestCardFee();
            }
        });

        bindScrollListener(recordList, refreshLayout);
    }

    /**
     * 初始化上部分的View
     */
    private void initTopViews() {
        // The top panel shows the selected card's balance and number, and it is made invisible
        // when the user has no cards.
        topLayout = ((LinearLayout) findViewById(R.id.llUnitCardTop));
        remainingText = (TextView) findViewById(R.id.tvUnitCardRemaining);
        cardNumText = ((TextView) findViewById(R.id.tvUnitCardNum));

        cardNumLayout = (LinearLayout) findViewById(R.id.llUnitCardNum);
        // Clicks on the card-number row go to onClick, which opens the card chooser by view id.
        cardNumLayout.setOnClickListener(this);

    }

    /**
     * 请求查询一卡通余额信息
     */
    private void requestCardFee() {
        // Carries no card number; the response lists all of the user's cards with their balances.
        CardFeeParams cardFeeParams = new CardFeeParams();
        cardFeeParams.addHeader("Authorization", getHeaderToken());
        // Request id 951 routes the reply to the balance branch of onHttpSuc and onHttpFail.
        cardFeeParams.setRequestId(951);
        LogUtils.debug("param", cardFeeParams.toString());
        HttpCallback httpCallback = new HttpCallback<>(this, GetServiceUnitedCardFeeResponse.class);
        HttpManager.getInstance().request(this, cardFeeParams, httpCallback);
    }

    private void showCardNumDialog() {
        // There is nothing to choose from until the balance response has arrived.
        if (cardFeeResponse == null) {
            return;
        }

        // A fresh dialog and adapter are built on every open from the current card list.
        cardNumDialog = new Dialog(this, R.style.dialog);
        cardNumDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cardNumDialog.setContentView(R.layout.service_block_change_unit_card_num);
        cardNumDialog.setCanceledOnTouchOutside(true);

        TextView titleRate = (TextView) cardNumDialog
                .findViewById(R.id.tv_titleButlerGiveAComment);
        titleRate.setText(getResources().getString(R.string.change_unit_card_num));

        cardNumListView = (ListView) cardNumDialog
                .findViewById(R.id.lvUnitCardNums);
        dialogScrollView = (ScrollView) cardNumDialog
                .findViewById(R.id.scrollViewUnitCard);

        CardNumAdapter adapter = new CardNumAdapter(this, cardFeeResponse.getResult().getData());
        cardNumListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        cardNumListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a card updates selectedIndex so a later refresh keeps it, fills the top
                // panel, requests that card's records and closes the dialog.
                selectedIndex = i;

                selectedCardNo = cardFeeResponse.getResult().getData().get(i).getCard_no();

                balance = cardFeeResponse.getResult().getData().get(i).getBalance();
                remainingText.setText("" + String.valueOf(balance));
                cardNumText.setText(getString(R.string.unit_card_num) + selectedCardNo);
                LogUtils.debug("当前选中卡号", selectedCardNo);
                requestCardRecords(selectedCardNo);
                cardNumDialog.dismiss();

            }
        });
        // The list is given a fixed height of 48dp per card so it is not clipped inside the scroll
        // view: for example, 3 cards give 144dp, which is 432px at density 3.
        int height = cardFeeResponse.getResult().getData().size() * 48;
        int heightInPx = DensityUtils.dip2px(this, height);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightInPx);
        cardNumListView.setLayoutParams(param);

        // After 500 ms the dialog's scroll view is moved back to its top.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogScrollView.smoothScrollTo(0, 0);
            }
        }, 500);


        // 点击事件
        Button cancelButton = (Button) cardNumDialog
                .findViewById(R.id.btn_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardNumDialog.dismiss();
            }
        });

        Window window = cardNumDialog.getWindow();

        WindowManager.LayoutParams wl = window.getAttributes();
        // The dialog is pinned to the top-left corner and spans the full display width.
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        wl.x = 0;
        wl.y = 0;

        // 宽度铺满屏幕
        wl.width = window.getWindowManager().getDefaultDisplay().getWidth();

        window.setAttributes(wl);
        cardNumDialog.show();
    }

    public void refreshSelectedCard() {
        // Reads the card at selectedIndex, which must be within range; onHttpSuc clamps it before
        // calling this.
        selectedCardNo = cardFeeResponse.getResult().getData().get(selectedIndex).getCard_no();
        Float currentBalance = cardFeeResponse.getResult().getData().get(selectedIndex).getBalance();
        remainingText.setText("" + currentBalance);

        cardNumText.setText(getString(R.string.unit_card_num) + selectedCardNo);

    }

    @Override
    public void onHttpFail(int action, int requestId, String errMsg) {
        super.onHttpFail(action, requestId, errMsg);
        // Both spinners are stopped before dispatch, so a failure of either request ends the
        // loading state.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        // Each known request id gets its own toast; other ids are handled only by the superclass.
        switch (requestId) {
            case 949:
                ToastUtils.show(this, "\u67e5\u8be2\u4e00\u5361\u901a\u6d88\u8d39\u4fe1\u606f\u5931\u8d25");
                break;

            case 951:
                ToastUtils.show(this, "\u67e5\u8be2\u4e00\u5361\u901a\u4f59\u989d\u4fe1\u606f\u5931\u8d25");
                break;
        }
    }

    @Override
    public void onHttpSuc(int action, int requestId, Object response) {
        super.onHttpSuc(action, requestId, response);
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        switch (requestId) {
            case 949:

                // Replaces records with the new response's list, which onItemClick later indexes
                // into.
                recordResponse = (GetServiceUnitCardRecordResponse) response;
                records = recordResponse.getResult().getData();
                LogUtils.debug("\u4e00\u5361\u901a\u4ea4\u6613\u4fe1\u606f", records.toString());

                if (records.size() > 0) {
                    // The new adapter wraps cachedRecords, whose contents are then replaced with
                    // the new records before the adapter is attached, so it shows only this card's
                    // rows.
                    recordAdapter = new CardRecordAdapter(this, cachedRecords);
                    cachedRecords.clear();
                    cachedRecords.addAll(records);
                    recordList.setAdapter(recordAdapter);
                    recordAdapter.notifyDataSetChanged();
                    recordList.setOnItemClickListener(this);
                } else {
                    ToastUtils.show(this, "\u6ca1\u6709\u8bb0\u5f55");
                    // Clearing and notifying the existing adapter removes the previous card's rows
                    // before the empty view is shown.
                    cachedRecords.clear();
                    if (recordAdapter != null) {
                        recordAdapter.notifyDataSetChanged();
                    }
                    recordList.setEmptyView(findViewById(R.id.empty_list_view));
                }
                break;

            case 951:
                cardFeeResponse = (GetServiceUnitedCardFeeResponse) response;
                LogUtils.debug("\u4e00\u5361\u901a\u4f59\u989d\u4fe1\u606f", cardFeeResponse.toString());

                // With no cards the top panel is hidden, the platform empty view is shown, and no
                // records request is sent.
                if (cardFeeResponse.getResult().getData().size() == 0) {
                    topLayout.setVisibility(View.INVISIBLE);
                    recordList.setEmptyView(findViewById(android.R.id.empty));
                } else {
                    topLayout.setVisibility(View.VISIBLE);
                    // For example, if card 2 was selected and a refresh returns only 2 cards, the
                    // index falls back to 0.
                    if (selectedIndex >= cardFeeResponse.getResult().getData().size()) {
                        selectedIndex = 0;
                    }
                    // The top panel is updated first, then the records request is sent for the
                    // same index.
                    refreshSelectedCard();
                    selectCard(selectedIndex);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from the balance request, so both the balances and the records
        // are fetched again.
        requestCardFee();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llUnitCardNum:
                showCardNumDialog();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ServiceCardDetailAct.class);
        Bundle bundle = new Bundle();
        // Position indexes records, whose contents the adapter's list was copied from in the last
        // non-empty response.
        bundle.putSerializable("monthCardDetail", records.get(position));
        intent.putExtras(bundle);
        intent.putExtra("cardNum", selectedCardNo);
        startActivity(intent);
    }
}
