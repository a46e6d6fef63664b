/*
 * Shows the user's bound bank cards in a pull-to-refresh list and opens BankCardBusinessManagerAct
 * with the card that is tapped. A pull-down refresh fills the list from JSON text built into the
 * class. A pull-up load-more calls getMyBankCards on UserApiService. Both routes hand a card list
 * to showCards, which replaces the adapter's rows and shows an empty view when the list has no
 * entries. Each row is rendered by the adapter's convert with the bank name, card type, last four
 * digits and transfer limits. The refresh callbacks read the adapter, so they must not fire before
 * initAdapter has run.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.model.oldResponse.BankCard;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;

import java.io.Serializable;
import java.util.List;

/**
 * ARouter registers this activity under this path, so other screens can open it by the route
 * string rather than by class reference.
 */
@Route(path = "/bank_card/list")
public class BankCardListActivity extends BaseCoordinatorLayoutActivity {

    /**
     * Created in initAdapter. showCards and the row click both read it, so it is null until
     * initViewsAndEvents has run.
     */
    public QuickAdapter<BankCard.ResultBean.CardsBean> adapter;
    /**
     * Looked up in initViewsAndEvents, then given its layout manager, spacing and adapter in
     * initAdapter.
     */
    public RecyclerView recyclerView;

    /**
     * Reset to 1 on each pull-down refresh and raised by one before each load-more request, so
     * after a refresh and two load-mores it is 3.
     */
    public int page = 1;
    /**
     * Holds the list parsed from the built-in JSON on the latest refresh. Network results go
     * straight to showCards and are not stored here.
     */
    public List<BankCard.ResultBean.CardsBean> cards;

    /**
     * The inflated layout must contain a view with id recycler_view, or initAdapter fails on a
     * null RecyclerView.
     */
    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_bank_card;
    }

    /**
     * The title comes from a string resource, so it follows the device locale.
     */
    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.my_bank_cards);
    }

    /**
     * Looks up the list view, registers the refresh listeners, then builds the adapter. The
     * listeners registered by setupRefresh call showCards, which dereferences adapter, so no
     * refresh may be triggered before initAdapter finishes.
     */
    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recycler_view);
        setupRefresh();
        initAdapter();
    }

    /**
     * Creates the row adapter and attaches it with a vertical linear layout and row spacing, then
     * wires the tap handler. It runs once per initViewsAndEvents; calling it a second time would
     * stack a second spacing decoration on top of the first.
     */
    private void initAdapter() {
        adapter = new QuickAdapter<BankCard.ResultBean.CardsBean>(R.layout.item_bank_card) {
            // Fills one row. The top line joins bank name, card type and a masked card number; the
            // bottom line shows the per-transaction and per-day limits. Both bank_info and
            // bank_card_no must be non-null, because they are dereferenced without checks.
            @Override
            public void convert(BaseViewHolder helper, BankCard.ResultBean.CardsBean item) {
                String bank_name = item.getBank_info().getBank_name();
                String card_type = item.getBank_info().getCard_type();
                String bank_card_no = item.getBank_card_no();
                int length = bank_card_no.length();
                // Only the last four characters of the card number are shown. For 3805861459707201
                // (length 16), substring(12, 16) yields 7201, giving 中国银行 d (7201). A number
                // shorter than four characters shows 0000 instead, which also keeps substring from
                // getting a negative start index.
                helper.setText(R.id.top_tv, bank_name + " " + card_type + " (" + (bank_card_no.length() >= 4 ? bank_card_no.substring(length - 4, length) : "0000") + ")");
                // The limits are shown as the raw strings from bank_info, so 30000.00 appears
                // exactly as received, followed by 元/笔 for the single limit and 元/日 for the daily
                // limit.
                helper.setText(R.id.bottom_tv, "限额提示：" + item.getBank_info().getSingle_limit() + "元/笔；" + item.getBank_info().getDay_limit() + "元/日");
            }
        };
        // Spacing of 20 between rows comes from the shared decoration helper. It is added before
        // the adapter is set, so the first layout pass already includes it.
        recyclerView.addItemDecoration(ItemDecorationUtil.getSpaceDecoration(this, 20));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        //点击条目
        adapter.setOnItemClickListener(new OnItemClickListener() {
            // The adapter parameter shadows the field; it is the adapter that was clicked, and
            // getItem(position) returns the card bound to the tapped row.
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Bundle data = new Bundle();
                // The tapped card is stored under the key data. The cast to Serializable needs the
                // card class to implement Serializable at runtime; otherwise this line throws
                // ClassCastException.
                data.putSerializable("data", (Serializable) adapter.getItem(position));
                readyGo(BankCardBusinessManagerAct.class, data);
            }
        });
    }

    /**
     * 请求银行卡列表信息
     */
    private void requestCards(final int page, final int loadType) {
        // A new service instance is created from the HttpManager singleton on every call.
        UserApiService apiService = HttpManager.getInstance().create(UserApiService.class);
        // mRxManager takes the request together with the subscriber below. A successful result
        // feeds showCards, and onEnd stops both refresh-layout indicators.
        mRxManager.add(apiService
                        .getMyBankCards()
                , new RxSubscriber<HttpResultNew<BankCard.ResultBean>>(this) {
                    @Override
                    public void onSuccess(HttpResultNew<BankCard.ResultBean> data) {
                        // Passes the result's cards to showCards. A null cards list leaves the
                        // current rows unchanged there.
                        showCards(page, data.getResult().getCards());
                    }

                    // Hands the caller's loadType back to RxSubscriber; it is 2 when the request
                    // comes from onLoadMore.
                    @Override
                    public int getLoadType() {
                        return loadType;
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }

                    // Calls the base onEnd first, then finishes both the load-more and the refresh
                    // indicators, because the subscriber does not record which gesture started the
                    // request.
                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // mRefreshLayout belongs to the base class. The null check lets the
                        // callback finish without a refresh layout.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                        }
                    }
                }
        );
    }


    /**
     * Replaces the adapter's rows with cards and shows the empty view when the result has no
     * entries. The local refresh path and the network load-more path both use it, so both
     * overwrite the list rather than append to it.
     */
    private void showCards(int page, List<BankCard.ResultBean.CardsBean> cards) {
        // Without a refresh layout nothing is shown at all, matching the null check in onEnd.
        if (mRefreshLayout == null) {
            return;
        }
        // A null list keeps the current rows and does not show the empty view. An empty list is
        // handled below instead.
        if (cards == null) {
            return;
        }

        // setNewData swaps the whole data set, so a load-more result replaces the refreshed rows
        // rather than extending them.
        adapter.setNewData(cards);
        // setEnableLoadMore is called with false after every display, even though setupRefresh
        // enabled load-more with true at startup.
        setEnableLoadMore(adapter, false);
        // The check runs on the adapter's data after the swap, so an empty cards list shows the
        // no-more message with the empty-dialogue icon.
        if (adapter.getData().isEmpty()) {
            showEmpty(getString(R.string.no_more_msg), R.mipmap.icon_empty_dialogue, null, null);
        }
    }


    /**
     * Enables pull-up load-more and installs one listener that handles both gestures. It must run
     * after the base class has created mRefreshLayout, which is dereferenced here without a check.
     */
    public void setupRefresh() {
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // refresh shows the bundled card list instead of requesting it
                page = 1;
                // The parsed list is kept in the cards field and also passed on for display.
                cards = parseLocalCards().getCards();
                showCards(page, cards);
                // This path makes no request, so no subscriber onEnd runs to stop the animation.
                // The refresh indicator has to be finished here.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page grows before the request, so the first load-more after a refresh passes 2.
                // The second argument, 2, is the loadType that the subscriber reports.
                page++;
                requestCards(page, 2);
            }
        });
    }

    /**
     * Builds a fixed JSON object whose cards array has the same shape as the network result. Each
     * entry carries bank_card_no and a bank_info object with bank_name, card_type, single_limit
     * and day_limit, which are the fields convert reads.
     */
    private BankCard.ResultBean parseLocalCards() {
        String cardsStr = "{\n" +
                "    \"cards\": [\n" +
                "      {\n" +
                "        \"bank_card_no\": \"3805861459707201\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"19:51:01\",\n" +
                "        \"bind_id\": 15289,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"159****9231\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"测试用户\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"bank_card_no\": \"45746172431317283\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"02:53:10\",\n" +
                "        \"bind_id\": 14114,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"159****9231\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"测试用户\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"bank_card_no\": \"756948841356447625\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"21:11:30\",\n" +
                "        \"bind_id\": 17637,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"159****9231\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"测试用户\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"bank_card_no\": \"11882714828246474\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"22:06:28\",\n" +
                "        \"bind_id\": 14781,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"159****9231\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"测试用户\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"bank_card_no\": \"192787935951145536\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"18:22:06\",\n" +
                "        \"bind_id\": 15167,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"159****9231\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"测试用户\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"bank_card_no\": \"8547939631863141\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"03:47:31\",\n" +
                "        \"bind_id\": 19271,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"159****9231\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"测试用户\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"bank_card_no\": \"0274470196811559\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"02:33:41\",\n" +
                "        \"bind_id\": 16411,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"159****9231\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"测试用户\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"bank_card_no\": \"638413722651435756\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"03:04:12\",\n" +
                "        \"bind_id\": 19244,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"159****9231\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"测试用户\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"bank_card_no\": \"87537251663455236\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"00:07:21\",\n" +
                "        \"bind_id\": 19111,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"159****9231\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"测试用户\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"bank_card_no\": \"464459100256475657\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"14:38:18\",\n" +
                "        \"bind_id\": 11507,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"159****9231\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"测试用户\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"bank_card_no\": \"628510705015995651\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"15:06:05\",\n" +
                "        \"bind_id\": 16671,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"159****9231\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"测试用户\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      }\n" +
                "    ]\n" +
                "  }";

        // Deserializes into BankCard.ResultBean, the same type the network call yields from
        // getResult, so showCards receives the same structure from both paths.
        return JsonUtil.fromJson(cardsStr, BankCard.ResultBean.class);
    }

}
