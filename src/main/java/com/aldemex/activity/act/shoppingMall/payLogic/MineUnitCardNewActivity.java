/*
 * Shows the current user's cards in a pull-to-refresh list, each row with its balance and masked
 * number, and sends card actions to the server. Every onResume and every pull calls loadCards
 * (request 1040), and onHttpSuc refills the shared cardList in place, then switches between the
 * list and an empty view. Row buttons record the tapped card in the adapter and start the
 * add-money (1046), change-password (1045), detail or unbind (1044) flows. Replies to bind (1042),
 * add-money and password open a web page carrying the returned value. An unbind, whether it
 * succeeds or fails, clears the list and reloads it.
 */
package com.aldemex.activity.act.shoppingMall.payLogic;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldemex.activity.MyApp;
import com.aldemex.activity.R;
import com.aldemex.activity.config.ApiConfig;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.act.service.ServiceCardsListAct;
import com.aldemex.activity.commonview.RefreshLayout;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.AddMoneyParams;
import com.aldemex.activity.http.params.ApiRequest;
import com.aldemex.activity.http.params.CardFeeParams;
import com.aldemex.activity.http.params.CardPasswordParams;
import com.aldemex.activity.http.params.DeleteCommentParams;
import com.aldemex.activity.http.response.CardUrlResponse;
import com.aldemex.activity.model.oldResponse.GetFuCardsResponse;
import com.aldemex.activity.http.response.UnbindCardResponse;

import java.util.ArrayList;
import java.util.List;

public class MineUnitCardNewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnRight)
    TextView btnRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.activity_mine_unit_card_new)
    RelativeLayout activityMineUnitCardNew;
    @BindView(R.id.lvMyUnitCards)
    ListView lvMyUnitCards;
    @BindView(R.id.refresh)
    RefreshLayout refresh;
    @BindView(R.id.rlEmptyView)
    RelativeLayout rlEmptyView;
    @BindView(R.id.llButtons)
    LinearLayout llButtons;
    @BindView(R.id.btnQueryOldUnitCardInEmptyView)
    Button btnQueryOldUnitCardInEmptyView;
    @BindView(R.id.llBundlUnitCardInEmptyView)
    LinearLayout llBundlUnitCardInEmptyView;
    UnitCardNewAdapter unitCardAdapter;
    List<GetFuCardsResponse.Result> cardList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_unit_card_new);
        // ButterKnife.bind must follow setContentView, because it looks up the @BindView ids in
        // the inflated layout, and initView must follow it because it uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than only in onCreate refreshes the list each time the user comes
        // back, for example from the detail screen or from the web page opened for binding or
        // recharging.
        loadCards();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        setTitle("我的一卡通");
        setRightBtnText("");
        // The adapter keeps this same list object, so later code must clear and refill it in place
        // rather than assign a new list, or the adapter would keep showing the old one.
        cardList = new ArrayList<>();

        llButtons.setOnClickListener(this);
        llBundlUnitCardInEmptyView.setOnClickListener(this);

        unitCardAdapter = new UnitCardNewAdapter(cardList);
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_unit_card_new, null);
        footerView.findViewById(R.id.btnQuery).setOnClickListener(this);
        // The footer holds btnQuery, which opens the older card list. ListView places it after the
        // last card row, and the adapter's getCount does not count it.
        lvMyUnitCards.addFooterView(footerView);
        lvMyUnitCards.setAdapter(unitCardAdapter);
        refresh = (RefreshLayout) findViewById(R.id.refresh);
        refresh.setOnRefreshListener(this);
        refresh.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Called after a failed or empty 1040 load; only a successful non-empty load in onHttpSuc
     * makes the list and buttons visible again.
     */
    public void showEmptyView() {
        rlEmptyView.setVisibility(View.VISIBLE);
        lvMyUnitCards.setVisibility(View.GONE);
        llButtons.setVisibility(View.GONE);
    }

    /**
     * 加载我的一卡通列表
     */
    private void loadCards() {
        // The spinner started here is stopped in both onHttpSuc and onHttpFail, whichever way the
        // request ends.
        refresh.setRefreshing(true);
        CardFeeParams cardListParams = new CardFeeParams();
        cardListParams.addHeader("Authorization", getHeaderToken());
        // onHttpSuc and onHttpFail tell the replies of this screen apart by request id: 1040 list,
        // 1042 bind, 1044 unbind, 1045 password, 1046 add money.
        cardListParams.setRequestId(1040);
        // The callback is given this activity, so the reply, typed as GetFuCardsResponse, comes
        // back through onHttpSuc or onHttpFail.
        HttpCallback httpCallback = new HttpCallback(this, GetFuCardsResponse.class);
        HttpManager.getInstance().request(this, cardListParams, httpCallback);
    }

    public void gotoOldUnitCard(View v) {
        Intent intent = new Intent(this, ServiceCardsListAct.class);
        startActivity(intent);
    }

    public class UnitCardNewAdapter extends BaseAdapter implements View.OnClickListener {
        List<GetFuCardsResponse.Result> cards;
        /**
         * Filled by onClick from the tapped row and read later, for instance when the unbind
         * dialog's confirm button runs; both are empty until the first row button is tapped.
         */
        String selectedCardSignId = "";
        String selectedCardNo = "";

        public UnitCardNewAdapter(List<GetFuCardsResponse.Result> cards) {
            this.cards = cards;
        }

        /**
         * Returns the last four characters, e.g. "6222001234567890" gives "7890". A null number,
         * or one shorter than four, throws inside the try and yields "".
         */
        private String maskCardNo(String cardNo) {
            String tempStr = "";
            try {
                int cardNoLength = cardNo.length();
                tempStr = cardNo.substring(cardNoLength - 4, cardNoLength);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return tempStr;

        }

        @Override
        public int getCount() {
            return (cards.size());
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder myViewHolder = null;
            // 每次都重新创建条目视图
            if (myViewHolder == null) {
                convertView = LayoutInflater.from(MineUnitCardNewActivity.this).inflate(R.layout.item_new_unit_card, null);
                myViewHolder = new ViewHolder(convertView);
                myViewHolder.tvAddMoney.setOnClickListener(this);
                myViewHolder.tvDetail.setOnClickListener(this);
                myViewHolder.tvModifyPassWord.setOnClickListener(this);
                myViewHolder.tvUnbundling.setOnClickListener(this);
                // Each action button carries its row position as a tag, because one shared
                // listener serves all rows and needs the tag to find the card.
                myViewHolder.tvAddMoney.setTag(position);
                myViewHolder.tvDetail.setTag(position);
                myViewHolder.tvModifyPassWord.setTag(position);
                myViewHolder.tvUnbundling.setTag(position);
            } else {
                convertView.setTag(null);
            }
            String money = "0.00";
            String cardNo = "????????????";
            try {
                // A 16-character number keeps its first and last four characters, e.g.
                // "6222001234567890" becomes "6222 **** **** 7890"; numbers of other lengths are
                // shown as returned.
                cardNo = cards.get(position).getCard_no();
                if (cardNo.length() == 16) {
                    cardNo = cardNo.substring(0, 4) + " **** **** " + cardNo.substring(12, 16);
                }
                // The balance arrives as a string in hundredths: "12345" / 100.0 = 123.45, which
                // "%.2f" formats as "123.45" before it is put into the currency_symbol string. If
                // parsing fails, the row shows a bare "0.00" while the card number set above
                // stays.
                Double moneyDouble = Double.parseDouble(cards.get(position).getCard_balance()) / 100.0;
                money = getResources().getString(R.string.currency_symbol, String.format("%.2f", moneyDouble));
            } catch (Exception e) {
                e.printStackTrace();
            }


            myViewHolder.tvRemain.setText(money);
            myViewHolder.tvCardNum.setText(cardNo);
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tvRemain)
            TextView tvRemain;
            @BindView(R.id.tvCardNum)
            TextView tvCardNum;
            @BindView(R.id.tvAddMoney)
            TextView tvAddMoney;
            @BindView(R.id.tvDetail)
            TextView tvDetail;
            @BindView(R.id.tvModifyPassWord)
            TextView tvModifyPassWord;
            @BindView(R.id.tvUnbundling)
            TextView tvUnbundling;

            ViewHolder(View view) {
                // Fills the six row TextViews through the ViewHolder binding class, which requires
                // each id to exist in the row layout.
                ButterKnife.bind(this, view);
            }

        }

        @Override
        public void onClick(View v) {
            try {
                // The tag is the row position set in getView. The card's sign id and number are
                // kept in adapter fields so the unbind dialog, which calls back later, still knows
                // which card was chosen.
                int position = (int) v.getTag();
                selectedCardSignId = cards.get(position).getCard_sign_id();
                selectedCardNo = cards.get(position).getCard_no();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Add money and password go straight to the server, detail opens another screen, and
            // unbind first asks for confirmation.
            switch (v.getId()) {
                case R.id.tvAddMoney:
                    addMoney(selectedCardSignId);
                    break;
                case R.id.tvDetail:
                    openCardDetail(selectedCardNo, selectedCardSignId);
                    break;
                case R.id.tvModifyPassWord:
                    modifyPassword(selectedCardSignId);
                    break;
                case R.id.tvUnbundling:
                    showUnbindDialog();
                    break;
            }
        }

        private void showUnbindDialog() {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MineUnitCardNewActivity.this, R.style.MyAlertDialogStyle);
            builder.setCancelable(true);
            builder.setTitle("解除绑定");
            // The message shows only the last four characters from maskCardNo, or nothing if the
            // number is shorter than four.
            String cardNo = maskCardNo(selectedCardNo);
            builder.setMessage(getResources().getString(R.string.unbundl_card_tips, cardNo));
            builder.setNegativeButton(R.string.cancel, null);
            // Only the confirm button sends the unbind request; the cancel button just closes the
            // dialog, and setCancelable lets the back key close it too.
            builder.setPositiveButton(R.string.comfirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 解除绑定
                    unbindCard(selectedCardSignId);
                }
            });
            builder.create().show();
        }

        private void openCardDetail(String selectedCardNO, String tempId) {
            Intent intent = new Intent(MineUnitCardNewActivity.this, FuCardDetailActivity.class);
            intent.putExtra("fucard_Id", selectedCardNO);
            intent.putExtra("fucard_sign_id", tempId);
            startActivity(intent);
        }
    }

    /**
     * Sends request 1045 for the card's sign id, with no spinner shown. onHttpSuc handles the
     * reply by opening the web page with the returned value.
     */
    private void modifyPassword(String selectedCardSignId) {
        CardPasswordParams cardPasswordParams = new CardPasswordParams();
        cardPasswordParams.setFuCardId(selectedCardSignId);
        cardPasswordParams.setRequestId(1045);
        cardPasswordParams.addHeader("Authorization", getHeaderToken());
        HttpCallback httpCallback = new HttpCallback(this, CardUrlResponse.class);
        HttpManager.getInstance().request(this, cardPasswordParams, httpCallback);
    }

    /**
     * Built like modifyPassword but with AddMoneyParams and request 1046; the sign id, not the
     * card number, identifies the card.
     */
    private void addMoney(String selectedCardId) {
        AddMoneyParams addMoneyParams = new AddMoneyParams();
        addMoneyParams.setFuCardId(selectedCardId);
        addMoneyParams.setRequestId(1046);
        addMoneyParams.addHeader("Authorization", getHeaderToken());
        HttpCallback httpCallback = new HttpCallback(this, CardUrlResponse.class);
        HttpManager.getInstance().request(this, addMoneyParams, httpCallback);
    }

    @Override
    public void onClick(View v) {
        // Both bind entry points, the button bar under the list and the one in the empty view,
        // start the same bind request, and both query buttons open ServiceCardsListAct.
        switch (v.getId()) {
            case R.id.llButtons:
                bundlUnitCard();
                break;
            case R.id.llBundlUnitCardInEmptyView:
                bundlUnitCard();
                break;
            case R.id.btnQueryOldUnitCardInEmptyView:
                gotoOldUnitCard();
                break;
            case R.id.btnQuery:
                gotoOldUnitCard();
                break;
        }
    }

    private void gotoOldUnitCard() {
        Intent intent = new Intent(this, ServiceCardsListAct.class);
        startActivity(intent);
    }

    /**
     * Asks the bind endpoint for a link (request 1042), which onHttpSuc opens as a web page;
     * onResume reloads the list when the user returns.
     */
    private void bundlUnitCard() {
        refresh.setRefreshing(true);
        ApiRequest apiRequest = new ApiRequest() {
            @Override
            public void onInitApi() {
                api = "api/fenvotra/users/me/fucards/bind";
            }
        };
        apiRequest.addHeader("Authorization", getHeaderToken());
        apiRequest.setRequestId(1042);
        HttpCallback httpCallback = new HttpCallback(this, CardUrlResponse.class);
        HttpManager.getInstance().request(this, apiRequest, httpCallback);
    }

    @Override
    public void onHttpFail(int netCode, int requestCode, String errorMsg) {
        super.onHttpFail(netCode, requestCode, errorMsg);
        // Both refresh indicators are stopped before the request id is checked, so a failed
        // request does not leave the spinner running.
        refresh.setRefreshing(false);
        refresh.setLoading(false);
        switch (requestCode) {
            case 1040:
                // A failed list load shows the server's message, and the empty view hides whatever
                // list was shown before.
                ToastUtils.show(this, "错误信息：" + errorMsg);
                showEmptyView();
                break;
            case 1044:
                // A failed unbind is handled like a successful one: the list is emptied and
                // reloaded so it matches the server.
                cardList.clear();
                unitCardAdapter.notifyDataSetChanged();
                loadCards();
                break;

        }
    }

    // 跳转到充值、修改密码、绑定卡页面
    private void openBindCardUrl(String url, String param) {
        // Starts WebViewActivity with the page address under "YUFU_BIND_CARD_URL" and the server's
        // result string under "YUFU_BIND_CARD_URL_PARAM"; the bind, add-money and password replies
        // all come here.
        Intent homeIntent = new Intent(this, WebViewActivity.class);
        homeIntent.putExtra("YUFU_BIND_CARD_URL", url);
        homeIntent.putExtra("YUFU_BIND_CARD_URL_PARAM", param);
        startActivity(homeIntent);
    }

    @Override
    public void onHttpSuc(int netCode, int requestCode, Object response) {
        // The indicators are cleared before dispatching, so every success stops the spinner
        // started by loadCards or bundlUnitCard.
        refresh.setRefreshing(false);
        refresh.setLoading(false);
        super.onHttpSuc(netCode, requestCode, response);
        switch (requestCode) {
            case 1040:
                try {
                    // Clearing first and then adding keeps the adapter's list object. An empty
                    // result shows the empty view, and a null response or result reaches the empty
                    // view through the catch below, because the log line throws.
                    cardList.clear();
                    GetFuCardsResponse getFuCardsResponse = (GetFuCardsResponse) response;
                    Log.i(TAG, "onHttpSuc: " + getFuCardsResponse.getResult().toString());
                    if (getFuCardsResponse != null && getFuCardsResponse.getResult() != null) {
                        List<GetFuCardsResponse.Result> fuCards = getFuCardsResponse.getResult();
                        if (fuCards.size() > 0) {
                            cardList.addAll(fuCards);
                            unitCardAdapter.notifyDataSetChanged();
                            rlEmptyView.setVisibility(View.GONE);
                            lvMyUnitCards.setVisibility(View.VISIBLE);
                            llButtons.setVisibility(View.VISIBLE);
                        } else {
                            showEmptyView();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showEmptyView();
                }
                break;
            case 1046:
                CardUrlResponse addMoneyResponse = (CardUrlResponse) response;
                try {
                    Log.i(TAG, "onHttpSuc: " + addMoneyResponse.getResult().toString());
                    // On the test server the page comes from ApiConfig.getPayPageUrl(); otherwise
                    // a fixed payment page address is used. The result string goes along as the
                    // page parameter. The 1045 and 1042 cases below work the same way.
                    String linkUrl = MyApp.getInstance().isTestServer() ? ApiConfig.getPayPageUrl() : "https://www.yfpayment.com/cardwap/appshow.do";
                    openBindCardUrl(linkUrl, addMoneyResponse.getResult().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1045:
                CardUrlResponse modifyPasswordResponse = (CardUrlResponse) response;
                try {
                    Log.i(TAG, "onHttpSuc: " + modifyPasswordResponse.getResult().toString());
                    String linkUrl = MyApp.getInstance().isTestServer() ? ApiConfig.getPayPageUrl() : "https://www.yfpayment.com/cardwap/appshow.do";
                    openBindCardUrl(linkUrl, modifyPasswordResponse.getResult().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1042:
                CardUrlResponse bundulCardResponse = (CardUrlResponse) response;
                try {
                    Log.i(TAG, "onHttpSuc: " + bundulCardResponse.getResult().toString());
                    String linkUrl = MyApp.getInstance().isTestServer() ? ApiConfig.getPayPageUrl() : "https://www.yfpayment.com/cardwap/appshow.do";
                    openBindCardUrl(linkUrl, bundulCardResponse.getResult().toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1044:
                // After a successful unbind the adapter is notified of the emptied list before the
                // reload, so the removed card's row does not stay on screen while the reload runs.
                cardList.clear();
                unitCardAdapter.notifyDataSetChanged();
                loadCards();
                break;
        }
    }

    private void unbindCard(String selectedCardId) {
        // The card sign id is put into the path by replacing the <card_sign_id> placeholder, e.g.
        // "api/fenvotra/users/me/fucards/abc/unbind".
        DeleteCommentParams params = new DeleteCommentParams();
        params.setRequestId(1044);
        params.addHeader("Authorization", getHeaderToken());
        HttpCallback httpCallback = new HttpCallback(this, UnbindCardResponse.class);
        String url = "api/fenvotra/users/me/fucards/<card_sign_id>/unbind";
        url = DeleteCommentParams.setPathParamValue(url, "<card_sign_id>", selectedCardId);
        // Unlike the other calls, this one goes through HttpManager.delete with the built path;
        // the reply or failure arrives under id 1044.
        HttpManager.getInstance().delete(this, url, params, httpCallback);
    }

    @Override
    public void onRefresh() {
        loadCards();
    }

}
