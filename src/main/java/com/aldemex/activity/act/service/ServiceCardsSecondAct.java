/*
 * Shows the logged-in user's service unit cards. A balance request (id 951) runs first, and its
 * card list drives everything else. When it returns with cards, the top panel shows the card at
 * selectedIndex, and a transaction request (id 949) fetches that card's last six months of records
 * into the list; with no cards the top panel is hidden and an empty view is shown. Tapping the
 * card number opens a dialog to pick another card, which updates the panel and reloads records,
 * and tapping a record opens a detail screen. Pull-to-refresh repeats the whole chain from the
 * balance request, and both HTTP callbacks dispatch on the request id.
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
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.HttpCallback;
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
 * Acts as its own refresh, click and list-item listener, while the small static helper classes
 * below hold an explicit reference to this activity rather than being inner classes.
 */
public class ServiceCardsSecondAct extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener {

    RefreshLayout refreshLayout;

    /**
     * Last balance response; updateCardInfo, loadRecordForIndex and showCardNumDialog all read its
     * card list, so they need it set, which happens only on a 951 success.
     */
    GetServiceUnitedCardFeeResponse cardFeeResponse;

    /**
     * Rebuilt on every records request, so it describes the latest card and date range sent.
     */
    private CardRecordParams cardRecordParams;

    private GetServiceUnitCardRecordResponse cardRecordResponse;
    /**
     * Replaced wholesale by each 949 response; onItemClick indexes into it, which lines up with
     * the list rows because cachedRecords is filled with the same elements in the same order.
     */
    private List<GetServiceUnitCardRecordResponse.Result.Data> records;

    private CardRecordAdapter recordAdapter;
    /**
     * Backing list handed to the record adapter; it is cleared and refilled in place rather than
     * replaced, so notifyDataSetChanged sees the new rows.
     */
    private List<GetServiceUnitCardRecordResponse.Result.Data> cachedRecords;

    private ListView expenseListView;

    private LinearLayout topLayout;
    TextView remainingText;
    TextView cardNumText;
    private LinearLayout cardNumLayout;
    private ListView cardNumListView;
    Dialog cardNumDialog;
    ScrollView cardNumScrollView;

    /**
     * Static, so the selection is shared by every instance of this activity; initViews resets it
     * to 0 and the dialog's item listener sets it to the tapped position.
     */
    static int selectedIndex;

    /**
     * Number of the card currently shown, set by updateCardInfo and passed on to the detail
     * screen.
     */
    String cardNo;

    Float balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_unit_card_second);

        initViews();
    }

    private void initViews() {
        setTitle(getString(R.string.unit_card_fee));
        //隐藏右面的按钮
        setRightBtnText("");

        records = new ArrayList<GetServiceUnitCardRecordResponse.Result.Data>();
        cachedRecords = new ArrayList<GetServiceUnitCardRecordResponse.Result.Data>();
        // Each new screen starts on the first card the balance response lists.
        selectedIndex = 0;

        expenseListView = (ListView) findViewById(R.id.lvUnitCardExpenseRecords);
        initTopViews();
        // The empty hint is built from its template with the stored user's mobile number filled
        // in.
        setRefreshEmptyView(expenseListView, String.format(getString(R.string.hint_empty_cards), sharedPreferenceDao.getUserInfo().getMobile()));
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);

        refreshLayout.setOnRefreshListener(this);
        // Posting defers the first load until the refresh layout's queue runs it, so the spinner
        // is set on a ready view; the task shows the spinner and starts the balance request.
        refreshLayout.post(new RefreshReadyTask(this));
    }

    private void initTopViews() {
        topLayout = (LinearLayout) findViewById(R.id.llUnitCardTop);
        remainingText = (TextView) findViewById(R.id.tvUnitCardRemaining);
        cardNumText = (TextView) findViewById(R.id.tvUnitCardNum);
        cardNumLayout = (LinearLayout) findViewById(R.id.llUnitCardNum);
        cardNumLayout.setOnClickListener(this);
    }

    /**
     * Sends the balance request with the auth header; the reply comes back through onHttpSuc or
     * onHttpFail under request id 951, which is how the callbacks tell it apart from the records
     * request.
     */
    final void loadCardFee() {
        CardFeeParams params = new CardFeeParams();
        params.addHeader("Authorization", getHeaderToken());
        params.setRequestId(951);

        LogUtils.d("param", params.toString());

        HttpCallback httpRequest = new HttpCallback(this,
                GetServiceUnitedCardFeeResponse.class);

        HttpManager.getInstance().sendRequest(this, params, httpRequest);
    }

    /**
     * Requests up to 20 transactions for one card between six months ago and today; the reply
     * arrives in onHttpSuc under id 949.
     */
    final void loadCardRecords(String cardNum) {
        // 获取交易信息
        cardRecordParams = new CardRecordParams();

        // 获取当前时间，及6个月前的时间
        String currentDate = DateUtils.getCurrentDate();
        Date proSixMonth = DateUtils.getSixMonthsBefore(new Date(System.currentTimeMillis()));
        // A date format is taken and its pattern replaced with yyyy-MM-dd, giving a zero-padded
        // year-month-day begin date; the end date comes preformatted from
        // DateUtils.getCurrentDate.
        SimpleDateFormat dateformat = (SimpleDateFormat) SimpleDateFormat
                .getDateInstance();
        dateformat.applyPattern("yyyy-MM-dd");

        String beforeMonths = dateformat.format(proSixMonth);
        LogUtils.d("currentDate,proSixMonth", currentDate + "," + beforeMonths);

        cardRecordParams.setBeginDate(beforeMonths);
        cardRecordParams.setEndDate(currentDate);
        cardRecordParams.setCardNum(cardNum);
        cardRecordParams.setPerPage(20);

        cardRecordParams.addHeader("Authorization",
                getHeaderToken());

        cardRecordParams.setRequestId(949);
        LogUtils.i(TAG, cardRecordParams.toString());

        HttpCallback httpRequest = new HttpCallback(this,
                GetServiceUnitCardRecordResponse.class);
        HttpManager.getInstance().sendRequest(this, cardRecordParams, httpRequest);
    }

    /**
     * Looks up the card number at the given index in the last balance response and requests its
     * records, so the index must lie within that card list.
     */
    private void loadRecordForIndex(int index) {
        List<UnitCardData> cardNumData = cardFeeResponse.getResult().getData();
        String cardNum = cardNumData.get(index).getCard_no();
        loadCardRecords(cardNum);
    }

    @Override
    public void onHttpSuc(int resultCode, int reqCode, Object object) {
        super.onHttpSuc(resultCode, reqCode, object);
        // Both the pull spinner and the loading footer are cleared for any reply before
        // dispatching on the request id, so neither stays on whichever request finished.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);

        switch (reqCode) {
            case 951:
                cardFeeResponse = (GetServiceUnitedCardFeeResponse) object;
                LogUtils.d("一卡通余额信息", cardFeeResponse.toString());

                int dataSize = cardFeeResponse.getResult()
                        .getData().size();
                // With no cards the top panel becomes invisible but keeps its space, the list
                // falls back to the framework empty view, and no records request is made.
                if (dataSize == 0) {
                    topLayout.setVisibility(android.view.View.INVISIBLE);
                    expenseListView.setEmptyView(findViewById(android.R.id.empty));
                } else {
                    topLayout.setVisibility(android.view.View.VISIBLE);

                    updateCardInfo();
                    // Chaining the records request here means every balance load, including a
                    // pull-to-refresh, also reloads transactions for the selected card.
                    loadRecordForIndex(selectedIndex);
                }
                break;

            case 949:
                cardRecordResponse = (GetServiceUnitCardRecordResponse) object;
                records = cardRecordResponse.getResult().getData();
                LogUtils.d("一卡通交易信息", records.toString());

                if (records.size() > 0) {
                    // A fresh adapter is built on each non-empty reply, wrapping cachedRecords,
                    // which is then cleared and refilled with the new page before the adapter is
                    // attached.
                    recordAdapter = new CardRecordAdapter(this, cachedRecords);
                    cachedRecords.clear();
                    cachedRecords.addAll(records);
                    expenseListView.setAdapter(recordAdapter);
                    recordAdapter.notifyDataSetChanged();
                    expenseListView.setOnItemClickListener(ServiceCardsSecondAct.this);
                } else {
                    // An empty reply clears the shown rows through the existing adapter, if one
                    // was ever made, and swaps in the layout's own empty view.
                    ToastUtils.show(this, "没有记录");
                    cachedRecords.clear();
                    if (recordAdapter != null) {
                        recordAdapter.notifyDataSetChanged();
                    }
                    expenseListView.setEmptyView(findViewById(R.id.empty_list_view));
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onHttpFail(int errCode, int reqCode, String msg) {
        super.onHttpFail(errCode, reqCode, msg);
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);

        switch (reqCode) {
            case 949:
                ToastUtils.show(this, "查询一卡通消费信息失败");
                break;

            case 951:
                ToastUtils.show(this, "查询一卡通余额信息失败");
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refreshing starts from the balance request, which in turn reloads the records for the
        // selected card.
        loadCardFee();
    }

    /**
     * 更新卡信息（当前选中的卡）
     */
    public void updateCardInfo() {
        List<UnitCardData> cardNumData = cardFeeResponse.getResult().getData();

        // Reads the entry at selectedIndex, so the index must lie inside the current card list.
        cardNo = cardNumData.get(selectedIndex).getCard_no();

        Float cardBalance = cardNumData.get(selectedIndex).getBalance();
        // The Float balance is turned into text by string concatenation, so a balance of 12.5
        // shows as "12.5" and a null one as "null".
        remainingText.setText(cardBalance + "");

        cardNumText.setText(getString(R.string.unit_card_num) + cardNo);
    }

    /**
     * 显示更换卡号dialog
     */
    private void showCardNumDialog() {
        // Built anew on each tap of the card number, listing every card from the last balance
        // response; choosing one is handled by CardNumItemClickListener.
        cardNumDialog = new Dialog(this, R.style.dialog);
        cardNumDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cardNumDialog.setContentView(R.layout.service_block_change_unit_card_num);
        cardNumDialog.setCanceledOnTouchOutside(true);

        TextView titleDesc = (TextView) cardNumDialog
                .findViewById(R.id.tv_titleButlerGiveAComment);
        titleDesc.setText(getResources().getString(R.string.change_unit_card_num));

        cardNumListView = (ListView) cardNumDialog.findViewById(R.id.lvUnitCardNums);
        cardNumScrollView = (ScrollView) cardNumDialog.findViewById(R.id.scrollViewUnitCard);
        CardNumAdapter adapter = new CardNumAdapter(this,
                cardFeeResponse.getResult().getData());
        cardNumListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        cardNumListView
                .setOnItemClickListener(new CardNumItemClickListener(this));

        // 每项高度48dip
        int itemHeightPixel = cardFeeResponse.getResult().getData().size() * 48;
        // The list is sized to show every card without scrolling inside itself: 3 cards give 3 ×
        // 48 = 144 dip, converted to pixels here for the layout height.
        int itemHeight = DensityUtils.dip2px(this, itemHeightPixel);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                itemHeight);
        cardNumListView.setLayoutParams(params);

        Handler handler = new Handler();
        // Half a second after being scheduled, the dialog's scroll view is smoothly scrolled back
        // to the top; the task is posted before the dialog is shown below.
        handler.postDelayed(new DelayedShowTask(this), 500);

        Button cancelBtn = (Button) cardNumDialog.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(new CancelClickListener(this));

        Window dialogWindow = cardNumDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is pinned to the top-left corner at offset 0,0 and stretched to the full
        // display width.
        dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = dialogWindow.getWindowManager().getDefaultDisplay()
                .getWidth(); // 宽度
        dialogWindow.setAttributes(lp);

        cardNumDialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        Intent intent = new Intent(this, ServiceCardDetailAct.class);
        Bundle bundle = new Bundle();
        // The tapped row's record is passed as a Serializable extra under "monthCardDetail",
        // together with the shown card number under "cardNum".
        bundle.putSerializable("monthCardDetail", records.get(position));
        intent.putExtras(bundle);
        intent.putExtra("cardNum", cardNo);

        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Only the card-number row is registered for clicks, in initTopViews.
            case R.id.llUnitCardNum:
                showCardNumDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Run once via refreshLayout.post from initViews for the first load.
     */
    static class RefreshReadyTask implements Runnable {
        private final ServiceCardsSecondAct act;

        RefreshReadyTask(ServiceCardsSecondAct act) {
            this.act = act;
        }

        @Override
        public void run() {
            act.refreshLayout.setRefreshing(true);
            act.loadCardFee();
        }
    }

    /** A card picked in the dialog: its number and balance show and its records load. */
    static class CardNumItemClickListener implements AdapterView.OnItemClickListener {
        private final ServiceCardsSecondAct act;

        CardNumItemClickListener(ServiceCardsSecondAct act) {
            this.act = act;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Writes the shared static index before updateCardInfo reads it, so the panel and the
            // records request both use the tapped card.
            selectedIndex = position;
            act.updateCardInfo();
            act.loadRecordForIndex(position);
            act.cardNumDialog.dismiss();
        }
    }

    static class DelayedShowTask implements Runnable {
        private final ServiceCardsSecondAct act;

        DelayedShowTask(ServiceCardsSecondAct act) {
            this.act = act;
        }

        @Override
        public void run() {
            // Scrolls the dialog's scroll view to its top-left corner.
            act.cardNumScrollView.smoothScrollTo(0, 0);
        }
    }

    static class CancelClickListener implements View.OnClickListener {
        private final ServiceCardsSecondAct act;

        CancelClickListener(ServiceCardsSecondAct act) {
            this.act = act;
        }

        @Override
        public void onClick(View v) {
            // Closes the card dialog without changing the selection.
            act.cardNumDialog.dismiss();
        }
    }
}
