/*
 * Lets the user pick a payment card from a list, then returns the chosen card's number, sign id,
 * display title and formatted balance to the caller through setResult and finishes. The list is
 * reloaded by loadCards on every onResume and on pull-to-refresh. Before handing the list to the
 * adapter, showCards moves the card whose number matches selectedCardNo, taken from the launch
 * extras, to the top. The toolbar's right text starts a bind request whose payload opens a web
 * view. An inflated block starts an apply request whose returned URL is routed through
 * RouteDispatch.
 */
package com.aldemex.activity.act.shoppingMall.payLogic;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.model.oldResponse.GetApplyUnitCardResponse;
import com.aldemex.activity.model.oldResponse.GetFuCardBindResponse;
import com.aldemex.activity.model.oldResponse.GetFuCardsResponse;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.utils.DigitalUtil;
import com.aldemex.activity.common.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;

import java.util.List;

public class PayCardSelectActivity extends BaseCoordinatorLayoutActivity {


    @BindView(R.id.my_cards_lv)
    RecyclerView mUnitCardsList;
    @BindView(R.id.activity_pay_card_select)
    FrameLayout mActivityPayCardSelect;

    /**
     * Row adapter whose whole data set is replaced by showCards through setNewData.
     */
    QuickAdapter<GetFuCardsResponse.Result> cardAdapter;

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setToolbarRightText(R.string.add_new_card, R.color.V4_F1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindFuCard();
            }
        });
        cardAdapter = new QuickAdapter<GetFuCardsResponse.Result>(R.layout.item_pay_card) {
            @Override
            protected void convert(BaseViewHolder helper, GetFuCardsResponse.Result result) {
                bindItem(helper, result);
            }

            /** 填充数据 */
            protected void bindItem(final BaseViewHolder holder, final GetFuCardsResponse.Result card) {

                // A null row is skipped without setting any text, checked state or click listener.
                if (card == null) {
                    return;
                }
                holder.setText(R.id.tvPayCardNum, buildCardTitle(card));
                holder.setText(R.id.tvPayCardRemain, buildRemainText(card));

                // RecyclerView reuses item views, so the radio button is set on every bind to
                // match whether this row is the selected card.
                holder.setChecked(R.id.radioButton, !TextUtils.isEmpty(selectedCardNo) && TextUtils.equals(selectedCardNo, card.getCard_no()));

                // The title and formatted balance sent back are computed again from the card
                // object rather than read from the row's views.
                holder.setOnClickListener(R.id.card_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only this row is checked; other rows are left as they are because the
                        // screen finishes straight after setting the result.
                        holder.setChecked(R.id.radioButton, true);
                        Intent mIntent = new Intent();
                        mIntent.putExtra("fucard_Id", card.getCard_no());
                        mIntent.putExtra("fucard_sign_id", card.getCard_sign_id());
                        mIntent.putExtra("card_type_number", buildCardTitle(card));
                        mIntent.putExtra("remain_money", DigitalUtil.formatMoney(card.getCard_balance()));
                        setResult(RESULT_OK, mIntent);
                        finish();
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mUnitCardsList.setLayoutManager(linearLayoutManager);
        mUnitCardsList.addItemDecoration(ItemDecorationUtil.createSpaceDecoration(this, 10));
        mUnitCardsList.setAdapter(cardAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh passes load type 2, while onResume passes 1; loadCards hands the
                // value back unchanged from its subscriber's getLoadType.
                loadCards(2);

            }
        });

        addOldUnitCardBlock();
    }

    @Override
    protected void readDataArgument(Bundle extras) {
        // The "data" extra holds the card number to preselect; if it is absent, selectedCardNo is
        // null, which the TextUtils.isEmpty checks treat as no selection.
        selectedCardNo = extras.getString("data");
    }

    private void addOldUnitCardBlock() {
        View old_unit_card_block = LayoutInflater.from(this).inflate(R.layout.block_query_old_unit_card, null);
        Button textView = (Button) old_unit_card_block.findViewById(R.id.btnApplyUnitCard);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyForUnitCard();
            }
        });

        // Index 1 makes the block the second child of contentLayout.
        contentLayout.addView(old_unit_card_block, 1);
    }

    /**
     * 申请制式一卡通
     */
    private void applyForUnitCard() {
        UserApiService apiService = HttpManager.getInstance().create(UserApiService.class);
        mRxManager.subscribe(apiService.getApplyUnitCard(), new RxSubscriber<HttpResult<GetApplyUnitCardResponse.ResultBean>>() {
            @Override
            public void onSuccess(HttpResult<GetApplyUnitCardResponse.ResultBean> result) {

                handleApplyResult(result);

            }

            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public int getLoadType() {
                return 1;
            }

            // Routes only when both the payload and its URL are non-null; an empty onFail means a
            // failed request changes nothing on screen.
            protected void handleApplyResult(HttpResult<GetApplyUnitCardResponse.ResultBean> result) {
                GetApplyUnitCardResponse.ResultBean data = result.getData();
                if (data != null) {
                    if (data.getYikatong_url() != null) {
                        RouteDispatch dispatch = RouteDispatch.getInstance();
                        dispatch.dispatch(PayCardSelectActivity.this, data.getYikatong_url());
                    }
                }


            }
        });
    }


    /**
     * Concatenates the remain label, the formatted balance and the currency name. If any of these
     * steps throws, the "?" placeholder is returned instead.
     */
    private String buildRemainText(GetFuCardsResponse.Result result) {
        String remain = "?";
        try {
            remain = getString(R.string.remain) + DigitalUtil.formatMoney(result.getCard_balance()) + getString(R.string.currency_symbol_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return remain;
    }

    /**
     * Uses the gift-card label for card type 2 and the unit-card label for any other type. The
     * last four characters are appended in parentheses only when the number is exactly 16
     * characters long; for example, a type-2 card ending in 4321 gives the gift-card label plus "
     * (4321)  ".
     */
    private String buildCardTitle(GetFuCardsResponse.Result card) {
        if (card == null) {
            return "";
        }

        String card_no = card.getCard_no();
        String last4 = "";

        if (card_no.length() == 16) {
            last4 = "  (" + card_no.substring(12, 16) + ")  ";
        }

        return card.getCard_type() == 2 ? getString(R.string.gift_card) + last4 : getString(R.string.unit_card) + last4;
    }

    /**
     * Unlike BindFuCardSubscriber, which serializes the payload with JsonUtil, this passes
     * data.toString() as the web view's second argument.
     */
    private void bindFuCard() {
        UserApiService apiService = HttpManager.getInstance().create(UserApiService.class);
        mRxManager.subscribe(apiService.getBindFucard(), new RxSubscriber<HttpResult<GetFuCardBindResponse.ResultBean>>() {
            @Override
            public void onSuccess(HttpResult<GetFuCardBindResponse.ResultBean> result) {
                handleBindResult(result);
            }

            protected void handleBindResult(HttpResult<GetFuCardBindResponse.ResultBean> result) {
                GetFuCardBindResponse.ResultBean data = result.getData();
                if (data != null) {
                    String url = HttpApiConfig.getMallAppShowUrl();
                    String json = data.toString();
                    openWebView(url, json);
                }
            }


            @Override
            public void onFail(Throwable e) {

                showToast("跳转失败");
            }

            @Override
            public int getLoadType() {
                return 1;
            }
        });


    }

    /**
     * Package-private so that BindFuCardSubscriber, in the same package, can call it.
     */
    void openWebView(String url, String json) {
        WebViewActivity.start(this, url, json);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the foreground, including on return from the web
        // view or a routed page opened here.
        loadCards(1);
    }

    private void loadCards(final int loadType) {
        CommonApiService apiService = HttpManager.getInstance().create(CommonApiService.class);
        // The request argument is DigitalUtil.parseNumber applied to "0". This subscriber, unlike
        // the others here, is constructed with the activity.
        mRxManager.subscribe(apiService.loadFucard(DigitalUtil.parseNumber("0")), new RxSubscriber<HttpResult<List<GetFuCardsResponse.Result>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<GetFuCardsResponse.Result>> result) {
                handleCardsResult(result);
            }

            @Override
            public int getLoadType() {
                return loadType;
            }


            @Override
            public void onFail(Throwable e) {
                showToast("获取一卡通信息错误");
                refreshLayout.g();
            }

            protected void handleCardsResult(HttpResult<List<GetFuCardsResponse.Result>> result) {
                // The content view is shown first even for an empty result; showCards then
                // switches to the empty view when the list is null or empty.
                showContentView();
                List<GetFuCardsResponse.Result> cards = result.getData();
                showCards(cards);
                refreshLayout.g();
            }
        });
    }

    /**
     * Card number to preselect; it is read by bindItem for the radio state and by showCards for
     * the reordering.
     */
    private String selectedCardNo;

    private void showCards(List<GetFuCardsResponse.Result> cards) {

        if (cards == null || cards.isEmpty()) {
            showNoCardTip();
        } else {
            //如果有一卡通有信息
            showCardList();

            // A single card needs no reordering, so it goes straight to the adapter.
            if (cards.size() == 1) {
                cardAdapter.setNewData(cards);
                return;
            }


            GetFuCardsResponse.Result selectedCard = null;

            //提取选中的数据至第一项
            for (int i = 0; i < cards.size(); i++) {
                // Stops at the first card whose number equals selectedCardNo; an empty or null
                // selection matches nothing and leaves the order unchanged.
                if (!TextUtils.isEmpty(selectedCardNo) && TextUtils.equals(selectedCardNo, cards.get(i).getCard_no())) {
                    selectedCard = cards.get(i);

                    break;
                }
            }

            // Reorders the list received from the response in place, so [A, B, C] with C selected
            // becomes [C, A, B] before it reaches the adapter.
            if (selectedCard != null) {
                cards.remove(selectedCard);
                cards.add(0, selectedCard);
            }


            cardAdapter.setNewData(cards);

        }
    }

    private void showNoCardTip() {
        showEmptyView("尚未绑定一卡通", 0, null, null);
    }

    private void showCardList() {
        mUnitCardsList.setVisibility(View.VISIBLE);
    }


    @Override
    public CharSequence getToolbarTitle() {
        return getString(R.string.select_unit_cards);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_card_select;
    }

    @Override
    protected View getContentView() {
        return mActivityPayCardSelect;
    }


}
