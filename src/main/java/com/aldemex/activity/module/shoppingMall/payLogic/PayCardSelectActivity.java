/*
 * Shows the user's bound cards in a list, lets the user pick one, and returns that choice to the
 * calling screen. The caller passes in the current card number; it checks that card's radio button
 * and moves the card to the top of the list. The list reloads from the backend on every resume and
 * on pull-to-refresh. Tapping a card row puts its number, sign id, title and balance into a
 * RESULT_OK intent and closes the screen. A toolbar button fetches a bind URL and opens it in a
 * web view, and an inserted block fetches a card-application URL and routes to it.
 */
package com.aldemex.activity.module.shoppingMall.payLogic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.CommonViewHolder;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.model.oldResponse.GetApplyUnitCardResponse;
import com.aldemex.activity.model.oldResponse.GetFuCardsResponse;
import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import java.util.List;

/**
 * 选择/绑定一卡通界面
 */
public class PayCardSelectActivity extends BaseCoordinatorLayoutActivity {
    private RecyclerView cardsRecyclerView;
    private FrameLayout loadingFrame;

    /**
     * Rows hold the raw card results; whether a row is checked comes from selectedCardNo alone,
     * not from any flag on the items.
     */
    private QuickAdapter<GetFuCardsResponse.Result> cardAdapter;

    /**
     * This may be null or empty, and then no row is checked and no card is moved to the top. Taps
     * never change it, because a tap ends the activity.
     */
    private String selectedCardNo;

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_pay_card_select;
    }

    @Override
    public void getBundleExtras(Bundle bundle) {
        // The caller's current card number is read from the "data" extra.
        selectedCardNo = bundle.getString("data");
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.select_unit_cards);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        cardsRecyclerView = (RecyclerView) findViewById(R.id.my_cards_lv);
        // This frame is the view handed back by getLoadingTargetView.
        loadingFrame = (FrameLayout)findViewById(R.id.activity_pay_card_select);

        setRightTextViewButton(R.string.add_new_card, R.color.V4_F1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBindCardPage();
            }
        });

        (cardAdapter = new QuickAdapter<GetFuCardsResponse.Result>(R.layout.item_pay_card) {

            @Override
            protected void convert(BaseViewHolder helper, GetFuCardsResponse.Result item) {
                if (item == null) return;

                helper.setText(R.id.tvPayCardNum, getCardTitle(item));
                helper.setText(R.id.tvPayCardRemain, buildRemainText(item));

                // The radio button is checked for the selected card and cleared for every other
                // card, so reused rows do not keep a stale state.
                if (!TextUtils.isEmpty(selectedCardNo) && TextUtils.equals(selectedCardNo, item.getCard_no())){
                    CommonViewHolder.setChecked(helper, R.id.radioButton, true);
                } else {
                    CommonViewHolder.setChecked(helper, R.id.radioButton, false);
                }
            }
        }).addChildClickViewIds(R.id.card_item);
        cardAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The title extra reuses getCardTitle, so the caller gets the same label the row
                // shows.
                GetFuCardsResponse.Result result = cardAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("fucard_Id", result.getCard_no());
                intent.putExtra("fucard_sign_id", result.getCard_sign_id());
                intent.putExtra("card_type_number", getCardTitle(result));
                // The balance goes through the same DigitalUtil.stringCentsToYuan conversion as
                // the row's remaining-balance text.
                intent.putExtra("remain_money", DigitalUtil.stringCentsToYuan(result.getCard_balance()));
                // The result must be set before finish() so that the caller receives the extras.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        cardsRecyclerView.setLayoutManager(linearLayoutManager);
        cardsRecyclerView.addItemDecoration(ItemDecorationUtil.createSpaceDecoration(this, 10));
        cardsRecyclerView.setAdapter(cardAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh passes load type 2, while the onResume load passes 1. The value
                // comes back to the subscriber through getLoadType.
                loadCards(2);
            }
        });

        addApplyUnitCardBlock();
    }

    /**
     * 插入一卡通办卡引导区块
     */
    private void addApplyUnitCardBlock() {
        final View blockQueryFees = LayoutInflater.from(this).inflate(
                R.layout.block_query_old_unit_card, null);
        Button btnApplyUnitCard = blockQueryFees.findViewById(R.id.btnApplyUnitCard);
        btnApplyUnitCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openApplyUnitCard();
            }
        });

        // Index 1 places the block as the second child of mContentLayout.
        mContentLayout.addView(blockQueryFees, 1);
    }

    private void openApplyUnitCard(){
        UserApiService service = HttpManager.getInstance().create(UserApiService.class);
        mRxManager.add(service.getApplyUnitCard(), new RxSubscriber<HttpResult<GetApplyUnitCardResponse.ResultBean>>(){

            @Override
            public void onSuccess(HttpResult<GetApplyUnitCardResponse.ResultBean> getApplyUnitCardResponse) {
                final GetApplyUnitCardResponse.ResultBean resultBean = getApplyUnitCardResponse.getData();
                // Nothing opens when the response has no data or no URL. Failures are also
                // ignored, so the tap then has no visible effect.
                if(resultBean != null && resultBean.getYikatong_url()!=null){
                    RouteDispatch.getInstance().openRouteLegacy(PayCardSelectActivity.this, resultBean.getYikatong_url());
                }
            }

            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public int getLoadType() {
                return 1;
            }
        });
    }

    /** Opens the card-binding page with the bind data the backend gave. */
    public void openWebView(String url, String json) {
        WebViewActivity.start(this, url, json);
    }

    private void openBindCardPage() {
        UserApiService service = HttpManager.getInstance().create(UserApiService.class);
        mRxManager.add(service.getBindFucardV2(), new RxSubscriber<HttpResultNew<JsonObject>>(this) {

            @Override
            public void onSuccess(HttpResultNew<JsonObject> getApplyUnitCardResponse) {
                // Here the payload is a plain JsonObject, and the URL is read from its "bind_url"
                // field.
                final JsonObject response = getApplyUnitCardResponse.getData();
                if (response != null) {
                    final JsonElement element = response.get("bind_url");
                    final String bindUrl = element.getAsString();
                    // An empty URL opens nothing. Otherwise the web page opens with an empty
                    // title.
                    if (!TextUtils.isEmpty(bindUrl)) {
                        WebViewActivity.startWithTitle(PayCardSelectActivity.this, "", bindUrl);
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public int getLoadType() {
                return 1;
            }
        });

    }


    private String buildRemainText(GetFuCardsResponse.Result item) {
        // "?" is returned when building the text throws, for example when the balance string
        // cannot be converted.
        String balance = "?";
        try {
            balance = getString(R.string.remain) + DigitalUtil.stringCentsToYuan(item.getCard_balance())
                    + getString(R.string.currency_symbol_name);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return balance;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means a card bound on the web page appears as soon as the user
        // comes back.
        loadCards(1);
    }

    private void loadCards(final int loadType) {
        CommonApiService service = HttpManager.getInstance().create(CommonApiService.class);
        // The card request is sent with the long parsed from "0" by DigitalUtil.parseLongSafe.
        mRxManager.add(service.loadFucard(DigitalUtil.parseLongSafe("0")), new RxSubscriber<HttpResult<List<GetFuCardsResponse.Result>>>(this) {

            public void onSuccess(HttpResult<List<GetFuCardsResponse.Result>> getFuCardsResponse) {
                restore();
                showCards(getFuCardsResponse.getData());
                // The refresh is finished on success and on failure alike, so the pull-to-refresh
                // indicator stops either way.
                mRefreshLayout.finishRefresh();
            }

            public int getLoadType() {
                return loadType;
            }

            public void onFail(Throwable e) {
                // A failed load keeps whatever list was shown before and only shows the toast.
                showToast("获取一卡通信息错误");
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void showEmptyView(){
        showEmpty("尚未绑定一卡通", 0, null, null);
    }

    /**
     * 展示卡列表
     */
    private void showCards(List<GetFuCardsResponse.Result> cards) {
        // A null or empty list shows the empty view and returns before the RecyclerView is made
        // visible.
        if (cards == null || cards.isEmpty()) {
            showEmptyView();
            return;
        }

        showRecyclerView();

        // A single card needs no reordering, so it is shown as it is.
        if (cards.size() == 1){
            cardAdapter.setNewData(cards);
            return;
        }

        // This finds the first card whose number equals selectedCardNo. When nothing matches, the
        // backend's order is kept.
        GetFuCardsResponse.Result toggleResult = null;
        for (int i = 0; i < cards.size(); ++i){
            if (!TextUtils.isEmpty(selectedCardNo) && TextUtils.equals(selectedCardNo,cards.get(i).getCard_no())){
                toggleResult = cards.get(i);
                break;
            }
        }
        if (toggleResult != null){
            // The response list is changed in place: with cards [A, B, C] and B selected, it
            // becomes [B, A, C].
            cards.remove(toggleResult);
            cards.add(0,toggleResult);
        }

        cardAdapter.setNewData(cards);
    }

    @Override
    public View getLoadingTargetView() {
        return loadingFrame;
    }

    /**
     * 获取一卡通类型名称及卡号后四位
     */
    private String getCardTitle(GetFuCardsResponse.Result item) {
        // A null item gives an empty title, matching the null guard in convert.
        if (item == null){
            return "";
        }
        String cardtitle = item.getCard_no();
        String shortCardId = "";
        // Only a 16-character card number gets a suffix, made of its last four characters. For
        // example "1234567812345678" gives "  (5678)  ", and any other length gives no suffix.
        if (cardtitle.length() == 16) {
            shortCardId = "  (" + cardtitle.substring(12, 16) + ")  ";
        }
        // Card type 2 takes the gift-card label. Every other type takes the unit-card label.
        if (item.getCard_type() == 2) {
            return getString(R.string.gift_card) + shortCardId;
        }
        return getString(R.string.unit_card) + shortCardId;
    }

    private void showRecyclerView(){
        // The RecyclerView is made visible only when there is at least one card to show.
        cardsRecyclerView.setVisibility(View.VISIBLE);
    }
}
